package app.home

import api2.ApiService
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequest

/**
 * Fetch the pharmacy order request for the given order id.
 */
internal suspend fun ApiService.fetchOrderRequest(orderId: Int): OrderRequest {
    // Errors from the request propagate to the caller.
    return fetchOrderRequestShortInfo(orderId)
}
