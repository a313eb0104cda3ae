/*
 * Requests a transaction code through TransactionCodeSender and stores the outcome in the view
 * model's paymentOptionsState.
 */
package app.payment5

import app.result.EmptyResult
import app.core.ResultUnwrapper.safeApiCall
import vn.fenmelio.velsaren.payment.model.TransactionCodeRequest

/**
 * Load mã giao dịch.
 * Lấy từ TransactionCodeSender.
 */
internal class TransactionCodeLoader(
    private val viewModel: PaymentViewModel, 
    private val request: TransactionCodeRequest
) {

    suspend fun load() {
        // If safeApiCall yields null, EmptyResult is stored instead.
        viewModel.paymentOptionsState.value = safeApiCall { TransactionCodeSender(viewModel, request).send() } ?: EmptyResult
    }
}
