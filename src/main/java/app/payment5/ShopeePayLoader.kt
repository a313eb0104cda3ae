package app.payment5

import app.result.EmptyResult
import app.core.ResultUnwrapper.safeApiCall
import vn.fenmelio.velsaren.payment.model.ShopeePayRequest

/**
 * Cập nhật discountState với kết quả yêu cầu ShopeePay.
 * Lấy từ ShopeePayRequestCoroutine
 */
internal class ShopeePayLoader(
    private val viewModel: PaymentViewModel, 
    private val request: ShopeePayRequest
) {

    /**
     * Any failure inside safeApiCall, or a null from it, leaves EmptyResult in discountState
     * rather than a stale value.
     */
    suspend fun load() {
        viewModel.discountState.value = safeApiCall { ShopeePayRequestCoroutine(viewModel, request) } ?: EmptyResult
    }
}
