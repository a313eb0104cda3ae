/*
 * Fetches all groups through getAllMcGroups as a Single; the request itself stores nothing.
 */
package app.repository

import api2.ApiService
import io.reactivex.Single
import vn.fenmelio.velsaren.model.McGroup

/** Every attention index group a customer can pick from; the last loaded list stays in cache. */
class McRepository(private val api: ApiService) {
    /**
     * Stays null until a caller passes a loaded list to onLoadAllMCs; only this class can set it.
     */
    var cache: List<McGroup>? = null
        private set

    fun requestAllMCs(customerId: Int): Single<List<McGroup>> = Single.wrap(api.getAllMcGroups(customerId))

    fun onLoadAllMCs(groups: List<McGroup>) {
        cache = groups
    }
}
