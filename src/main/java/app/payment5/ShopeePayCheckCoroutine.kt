/*
 * Checks a ShopeePay transaction via an API built from the view model's application, returning the
 * raw response.
 */
package app.payment5

import api2.ApiProvider
import vn.fenmelio.velsaren.payment.model.CheckTransactionShopeePayRequest

suspend fun ShopeePayCheckCoroutine(
    viewModel: PaymentViewModel, checkShopeePayData: CheckTransactionShopeePayRequest
) = ApiProvider.provideApi(viewModel.getApplication()).checkShopeePayTransaction(
    checkShopeePayData
)
