/*
 * Sends the MoMo payment and writes its result to amountState; a null from safeApi becomes
 * EmptyResult.
 */
package app.payment5

import app.core.safeApi
import app.result.EmptyResult
import vn.fenmelio.velsaren.payment.model.MomoPaymentData

suspend fun MomoPaymentCoroutine(
    viewModel: PaymentViewModel,
    momo: MomoPaymentData
) {
    viewModel.amountState.value = safeApi {
        MomoPaymentSender(
            viewModel,
            momo
        ).send()
    } ?: EmptyResult
}
