/*
 * Checks the voucher code against the request via the application-built API, returning the raw
 * response.
 */
package app.payment5

import api2.ApiProvider
import vn.fenmelio.velsaren.view.promotion_payment_method.model.VoucherRequest

suspend fun VoucherApplyCoroutine(
    viewModel: PaymentViewModel,
    code: String,
    voucherRequest: VoucherRequest
) = ApiProvider.provideApi(viewModel.getApplication()).checkVouchers(code, voucherRequest)
