package app.payment5

import android.app.Application
import api2.ApiProvider
import vn.fenmelio.velsaren.payment.model.TransactionCodeRequest

/**
 * Gửi yêu cầu lấy mã giao dịch.
 * Dữ liệu được gửi qua API.
 */
internal class TransactionCodeSender(
    private val viewModel: PaymentViewModel, 
    private val request: TransactionCodeRequest
) {

    /**
     * Returns the raw API result; errors propagate to the caller, which wraps them in safeApiCall.
     */
    suspend fun send() =
        ApiProvider.provideApi(viewModel.getApplication<Application>()).prepareTransactionCode(request)
}
