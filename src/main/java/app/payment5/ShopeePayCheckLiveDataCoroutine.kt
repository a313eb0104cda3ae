/*
 * Runs the ShopeePay transaction check through safeApi and writes the result to serviceState,
 * using EmptyResult when safeApi returns null.
 */
package app.payment5

import app.core.safeApi
import app.result.EmptyResult
import vn.fenmelio.velsaren.payment.model.CheckTransactionShopeePayRequest

suspend fun ShopeePayCheckLiveDataCoroutine(
    viewModel: PaymentViewModel,
    checkShopeePayData: CheckTransactionShopeePayRequest
) {
    viewModel.serviceState.value = safeApi {
        ShopeePayCheckCoroutine(viewModel, checkShopeePayData)
    } ?: EmptyResult
}
