/*
 * Submits the transaction update through safeApi and stores the result in voucherState, using
 * EmptyResult when safeApi returns null.
 */
package app.payment5

import app.core.safeApi
import app.result.EmptyResult
import vn.fenmelio.velsaren.payment.model.TransactionRequest

suspend fun TransactionSubmitLiveDataCoroutine(
    viewModel: PaymentViewModel,
    updateTransactionRequest: TransactionRequest
) {
    viewModel.voucherState.value = safeApi {
        TransactionSubmitCoroutine(viewModel, updateTransactionRequest)
    } ?: EmptyResult
}
