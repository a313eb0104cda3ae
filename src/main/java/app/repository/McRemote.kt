/*
 * Fetches the customer's chosen groups from getCurrentMcGroups as a Single; nothing is cached
 * here.
 */
package app.repository

import api2.ApiService
import io.reactivex.Single
import vn.fenmelio.velsaren.model.McGroup

/** The attention index groups a customer has picked (shown on the home card). */
class McRemote(private val api: ApiService) {
    fun requestCurrentMCs(customerId: Int): Single<List<McGroup>> = Single.wrap(api.getCurrentMcGroups(customerId))
}
