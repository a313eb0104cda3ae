/*
 * Asks the API for the current cart data of the given product ids. Before returning the response,
 * it copies the prices onto every entry in AppGlobals.pendingEvents whose id matches.
 */
package cart.viewmodel

import api2.ApiProvider
import app.event.AppGlobals
import vn.fenmelio.velsaren.model.response.HomeCareProductResponse

internal suspend fun OrderProductViewModel.fetchPrices(product: ArrayList<Int>): HomeCareProductResponse {
    return ApiProvider.provideApi(getApplication())
        .checkProductsInCart(product)
        .also { response ->
            for (pendingItem in AppGlobals.pendingEvents) {
                // Each pending item is checked against each response item, so if ids repeat, the
                // last match wins.
                for (item in response.items) {
                    if (pendingItem.id == item.id) {
                        // A missing price becomes 0.0 and a missing origin price becomes 0.
                        // Display strings are copied as they are.
                        pendingItem.price = item.price ?: 0.0
                        pendingItem.priceDisplay = item.priceDisplay
                        pendingItem.originPrice = item.originPrice ?: 0
                        pendingItem.originPriceDisplay = item.originPriceDisplay
                    }
                }
            }
        }
}
