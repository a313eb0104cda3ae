/*
 * Loads one order's detail for a fixed order id and passes it to
 * NextStepNavigator.handleOrderDetail, with the navigator's loading indicator shown during the
 * fetch.
 */
package app.marketplace.call

import api2.ApiService
import app.attrs.ToastUtils
import app.ui.click.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vn.fenmelio.velsaren.ai.R

class OrderDetailLoader(
    private val navigator: NextStepNavigator,
    private val service: ApiService,
    private val orderId: Int
) {

    suspend fun load() {
        (navigator.activity as BaseActivity).showLoading()
        try {
            val orderDetail = withContext(Dispatchers.IO) {
                service.fetchMarketplaceInventory(orderId)
            }
            navigator.activity.hideLoading()
            NextStepNavigator.handleOrderDetail(navigator, orderDetail)
        } catch (e: Exception) {
            navigator.activity.hideLoading()
            ToastUtils.showToast(navigator.activity, navigator.activity.getString(R.string.err_service_error))
        }
    }
}
