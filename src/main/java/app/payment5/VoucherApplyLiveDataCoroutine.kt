/*
 * Runs the voucher check through safeApi and stores the result in errorEvent, using EmptyResult
 * when safeApi returns null.
 */
package app.payment5

import app.core.safeApi
import app.result.EmptyResult
import vn.fenmelio.velsaren.view.promotion_payment_method.model.VoucherRequest

suspend fun VoucherApplyLiveDataCoroutine(
    viewModel: PaymentViewModel,
    code: String,
    voucherRequest: VoucherRequest
) {
    viewModel.errorEvent.value = safeApi {
        VoucherApplyCoroutine(viewModel, code, voucherRequest)
    } ?: EmptyResult
}
