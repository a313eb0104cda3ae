/*
 * Creates a ShopeePay order via an API built from the view model's application.
 */
package app.payment5

import api2.ApiProvider
import vn.fenmelio.velsaren.payment.model.ShopeePayRequest

suspend fun ShopeePayRequestCoroutine(
    viewModel: PaymentViewModel,
    shopeePay: ShopeePayRequest
) = ApiProvider.provideApi(viewModel.getApplication()).createShopeePayOrder(shopeePay)
