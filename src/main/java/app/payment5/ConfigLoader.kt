package app.payment5

import app.result.EmptyResult
import app.core.ResultUnwrapper.safeApiCall

/**
 * Cập nhật orderState.
 * Lấy dữ liệu từ ConfigFetcher.
 */
internal class ConfigLoader(
    private val viewModel: PaymentViewModel, 
) {

    /**
     * Writes orderState even though the data is Momo info; a null or failed call stores
     * EmptyResult.
     */
    suspend fun load() {
        viewModel.orderState.value = safeApiCall { ConfigFetcher(viewModel).fetch() } ?: EmptyResult
    }
}
