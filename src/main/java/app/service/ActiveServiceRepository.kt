/*
 * Suspends on the API call that marks the bought service inventory id active for the customer id
 * in UserPreferences. init(context) runs before getCustomerId on every call, and the call's result
 * is discarded.
 */
package app.service

import android.content.Context
import api2.ApiService
import app.event.UserPreferences
import vn.fenmelio.velsaren.model.marketplace.ActiveService

/** Activates a bought marketplace service (PUT v1/MarketPlaces/active/{id}) for the signed-in customer. */
class ActiveServiceRepository(private val api: ApiService) {
    suspend fun updateActiveService(context: Context, mkServiceInvId: Int) {
        UserPreferences.init(context)
        api.activateMarketplaceServiceAsync(mkServiceInvId, ActiveService(UserPreferences.getCustomerId()))
    }
}
