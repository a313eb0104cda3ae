/*
 * submit hands the API's activation call, for the given service and a body holding only
 * customerId, to the constructor of y.
 */
package order

import android.content.Context
import api2.ApiService
import df.y
import vn.fenmelio.velsaren.model.marketplace.ActiveService

/** Activates a bought marketplace service for the chosen customer (PUT v1/MarketPlaces/active/{mkServiceInvId}). */
class OrderSubmitter(private val api: ApiService) {
    fun submit(context: Context, mkServiceInvId: Int, customerId: Int): y<Any> =
        y(api.activateMarketplaceService(mkServiceInvId, ActiveService(customerId)))
}
