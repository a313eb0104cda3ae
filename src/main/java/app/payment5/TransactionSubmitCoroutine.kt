/*
 * Submits a transaction update via the application-built API, returning its raw response.
 */
package app.payment5

import api2.ApiProvider
import vn.fenmelio.velsaren.payment.model.TransactionRequest

suspend fun TransactionSubmitCoroutine(
    viewModel: PaymentViewModel, updateTransactionRequest: TransactionRequest
) = ApiProvider.provideApi(viewModel.getApplication()).updatePaymentTransaction(
    updateTransactionRequest
)
