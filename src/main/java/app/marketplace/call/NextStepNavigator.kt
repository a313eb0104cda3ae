/*
 * Turns a marketplace order's server-side next step into UI: a payment launcher, a product dialog,
 * a doctor search screen or a notice. startCall asks the server whether the doctor's service can
 * be used. handleServiceAvailability then either hands control back through cb or opens a dialog,
 * and one of those dialogs calls checkServiceAvailability on confirm. checkServiceAvailability
 * fetches the order detail and branches on its nextStepEnum the same way handleOrderDetail does.
 * Each network call runs on Dispatchers.IO inside the activity's lifecycleScope, with the loading
 * indicator shown before it and hidden before any UI opens. The activity must be a BaseActivity,
 * since every path casts it to show or hide loading.
 */
package app.marketplace.call

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import api2.ApiProvider
import app.attrs.ToastUtils
import androidx.appcompat.app.AppCompatActivity
import app.dialog3.FallbackUrlDialog
import app.dialog3.PurchaseRequiredDialog
import app.dialog3.UseServiceDialog
import app.marketplace.MarketplaceServiceBottomSheet
import app.popup.GuideTransferDialog
import app.ui.click.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import marketplace.buyproduct.BuyProductDialog
import notice.NoticeDialog
import unnamed.ApiConfig
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.chat.model.NextStepInChatEnum
import vn.fenmelio.velsaren.chat.model.ServiceAvailabilityResponse
import vn.fenmelio.velsaren.model.marketplace.MkOrderDetail
import vn.fenmelio.velsaren.model.marketplace.NextStepMkService
import vn.fenmelio.velsaren.model.ReOrderBriveVelObj
import vn.fenmelio.velsaren.view.activity.UserPaymentGuideline
import vn.fenmelio.velsaren.view.app_search.suggestion.AppSearchSuggestionActivity
import vn.fenmelio.velsaren.view.market_place.detail.model.InputPaymentData
import vn.fenmelio.velsaren.view.market_place_v2.search.ResultDoctorSearchActivity
import vn.fenmelio.milatro.MyMilatro

/**
 * Holds the activity that hosts every dialog and activity start, plus two result launchers:
 * reOrderBriveVel for the BUY_PRODUCT purchase and briveVelLauncher for the PrepareCreateMKService
 * step.
 */
class NextStepNavigator(
    @JvmField val activity: AppCompatActivity,
    @JvmField val reOrderBriveVel: ActivityResultLauncher<ReOrderBriveVelObj>,
    val briveVelLauncher: ActivityResultLauncher<in InputPaymentData>?
) {
    /**
     * Fetches the inventory detail for orderId and opens whatever screen its nextStepEnum asks
     * for, using the same mapping that handleOrderDetail applies to an already fetched detail.
     */
    fun checkServiceAvailability(orderId: Int, cb: (Boolean) -> Unit) {
        (activity as BaseActivity).showLoading()
        val service = ApiProvider.getInstance(activity.applicationContext)

        // The Main dispatcher keeps the toasts, dialogs and startActivity calls after the fetch on
        // the UI thread, and lifecycleScope cancels the job when the activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // The try is an expression, so the catch must leave the coroutine: on a failed fetch
            // it hides loading, shows the generic error toast, and return@launch (type Nothing)
            // ensures orderDetail is only assigned on success.
            val orderDetail = try {
                withContext(Dispatchers.IO) {
                    service.fetchMarketplaceInventory(orderId)
                }
            } catch (e: Exception) {
                activity.hideLoading()
                ToastUtils.showToast(activity, activity.getString(R.string.err_service_error))
                return@launch
            }

            activity.hideLoading()
            when (orderDetail.nextStepEnum) {
                // When briveVelLauncher is null this step does nothing.
                NextStepMkService.PrepareCreateMKService -> briveVelLauncher?.launch(
                    InputPaymentData.mkOrder(orderDetail)
                )

                // The toast puts mkProductName into the resource's format string, then
                // BuyProductDialog opens for mkProductId with a fixed region name and region id.
                NextStepMkService.AutoSelectedMKProduct -> {
                    val productId = orderDetail.mkProductId
                    val productName = orderDetail.mkProductName
                    ToastUtils.showToast(
                        activity,
                        String.format(activity.getString(R.string.tv_hinh_thuc_cua_dich_vu_da_khong_con), productName),
                        1,
                        isLiveData = true
                    )
                    BuyProductDialog.newInstance(
                        productId,
                        false,
                        regionCompany = "Hồ Chí Minh",
                        regionId = "79"
                    ).show(activity.supportFragmentManager, null)
                }

                // Opens the doctor search result screen for the supplier mapping id returned by
                // the server.
                NextStepMkService.AutoSelectedSupplier -> {
                    val userMappingId = orderDetail.supplierUserMappingId
                    ToastUtils.showToast(activity, activity.getString(R.string.tv_dich_vu_cham_soc_suc_kho_da_khong_con), isLiveData = true)
                    val intent = ResultDoctorSearchActivity.newIntent(
                        activity,
                        userMappingId
                    )
                    activity.startActivity(intent)
                }

                // With no supplier given, the user is sent to the general search suggestion
                // screen.
                NextStepMkService.SearchSupplier -> {
                    ToastUtils.showToast(activity, activity.getString(R.string.tv_khong_tim_thay_bac_si), isLiveData = true)
                    val intent = Intent(activity, AppSearchSuggestionActivity::class.java)
                    activity.startActivity(intent)
                }

                else -> {

                }

            }
        }
    }

    /**
     * Returns before showing loading when the client has no user id. Otherwise asks what the
     * doctor's service allows (apiConfig.apiUrl is the doctor's call id) and acts on its next step
     * (handleServiceAvailability, which calls cb for a call through Milatro).
     */
    fun startCall(apiConfig: ApiConfig, cb: (Boolean) -> Unit) {
        val userId = MyMilatro.client.userId ?: return
        (activity as BaseActivity).showLoading()
        val service = ApiProvider.getInstance(activity.applicationContext)
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val response = try {
                withContext(Dispatchers.IO) { service.checkMkServiceAvailable(userId, apiConfig.apiUrl) }
            } catch (e: Exception) {
                activity.hideLoading()
                ToastUtils.showToast(activity, activity.getString(R.string.err_service_error))
                return@launch
            }
            // Loading is hidden inside handleServiceAvailability rather than here, so it stays
            // visible until the response has been read.
            handleServiceAvailability(this@NextStepNavigator, response, apiConfig, cb)
        }
    }

    /**
     * The helpers take the navigator explicitly, so code that already holds a response or order
     * detail, such as OrderDetailLoader, can reuse the branching without another fetch.
     */
    companion object {
        fun handleServiceAvailability(navigator: NextStepNavigator, response: ServiceAvailabilityResponse, apiConfig: ApiConfig, cb: (Boolean) -> Unit) {
            // A missing or unparseable id falls back to 0: "42" gives 42, while null or "abc"
            // gives 0.
            val orderId = response.currentMKServiceInvId?.toIntOrNull() ?: 0
            (navigator.activity as BaseActivity).hideLoading()
            // An id of null or "0" means there is no current service order, so no next step is
            // checked and the error dialog below is shown instead.
            if (response.currentMKServiceInvId != null && response.currentMKServiceInvId != "0") {
                when (response.nextStepInChatEnum) {
                    // This is the only branch that calls cb, and it passes false.
                    NextStepInChatEnum.CALL_MILATRO -> {
                        cb.invoke(false)
                    }

                    // On confirm, the order is fetched again by orderId and routed on its next
                    // step; the empty lambda ignores the result.
                    NextStepInChatEnum.CALL_INSTANT -> {
                        val frm = UseServiceDialog()
                        frm.setOnConfirm {
                            navigator.checkServiceAvailability(orderId) {}
                        }
                        frm.show(navigator.activity.supportFragmentManager, null)
                    }

                    // Confirming opens the payment guideline screen, while cancelling does
                    // nothing.
                    NextStepInChatEnum.TRANSFER_FORMAT -> {
                        val frm = GuideTransferDialog.newInstance("")
                        frm.setListener(object : GuideTransferDialog.GuideTransferCallback {
                            override fun onConfirm() {
                                navigator.activity.startActivity(
                                    UserPaymentGuideline.createIntent(navigator.activity)
                                )
                            }

                            override fun onCancel2() {}
                        })
                        frm.show(navigator.activity.supportFragmentManager, "")
                    }

                    // A purchase launches reOrderBriveVel with the chosen product's price and id
                    // and with orderId as a string, so orderId 42 becomes "42".
                    NextStepInChatEnum.BUY_PRODUCT -> {
                        val frm = PurchaseRequiredDialog.newInstance(apiConfig.fallbackUrl)
                        frm.setOnPurchase { product ->
                            navigator.reOrderBriveVel.launch(
                                ReOrderBriveVelObj(product.price, orderId.toString(), mkProductId = product.productId)
                            )
                        }
                        frm.show(navigator.activity.supportFragmentManager, "")
                    }

                    // The action is attached after show, and pressing it opens
                    // MarketplaceServiceBottomSheet for orderId with 0 as its second argument.
                    NextStepInChatEnum.NOTIFY_URL -> {
                        val d = FallbackUrlDialog.newInstance(apiConfig.fallbackUrl)
                        d.show((navigator.activity as BaseActivity).supportFragmentManager, "")
                        d.setAction {
                            MarketplaceServiceBottomSheet.newInstance(orderId, 0)
                                .show(navigator.activity.supportFragmentManager, null)
                        }
                    }

                    // Shows a NoticeDialog built from two fixed strings and true, with no close
                    // handler set.
                    NextStepInChatEnum.NEED_BUY_SERVICE -> {
                        val notice = NoticeDialog.newInstance(
                            "B\u1ea1n c\u1ea7n ph\u1ea3i mua d\u1ecbch v\u1ee5 c\u1ee7a b\u00e1c s\u0129 n\u00e0y \u0111\u1ec3 th\u1ef1c hi\u1ec7n cu\u1ed9c g\u1ecdi",
                            "\u0110\u00f3ng l\u1ea1i",
                            true
                        )
                        notice.setOnClose(null)
                        notice.show(navigator.activity.supportFragmentManager, null)
                    }

                    else -> {}
                }
            } else {
                // Reached only when there is no current order id; the dialog gets a string
                // resource, a null second argument and true.
                navigator.activity.showErrorDialog(
                    navigator.activity.getString(R.string.tv_ban_can_phai_mua_dich_vu_cua_bac_si_nay_de_thuc_hien_cuoc_goi),
                    null,
                    true
                )
            }
        }

        /**
         * Applies the next-step mapping to an order detail the caller has already fetched; a step
         * not listed here does nothing.
         */
        fun handleOrderDetail(navigator: NextStepNavigator, orderDetail: MkOrderDetail) {
            when (orderDetail.nextStepEnum) {
                NextStepMkService.PrepareCreateMKService -> navigator.briveVelLauncher?.launch(
                    InputPaymentData.mkOrder(orderDetail)
                )

                NextStepMkService.AutoSelectedMKProduct -> {
                    val productId = orderDetail.mkProductId
                    val productName = orderDetail.mkProductName
                    ToastUtils.showToast(
                        navigator.activity,
                        String.format(
                            navigator.activity.getString(R.string.tv_hinh_thuc_cua_dich_vu_da_khong_con),
                            productName
                        ),
                        1,
                        isLiveData = true
                    )
                    BuyProductDialog.newInstance(
                        productId,
                        false,
                        regionCompany = "Hồ Chí Minh",
                        regionId = "79"
                    )
                        .show(navigator.activity.supportFragmentManager, null)
                }

                NextStepMkService.AutoSelectedSupplier -> {
                    val userMappingId = orderDetail.supplierUserMappingId
                    ToastUtils.showToast(
                        navigator.activity,
                        navigator.activity.getString(R.string.tv_dich_vu_cham_soc_suc_kho_da_khong_con),
                        isLiveData = true
                    )
                    val intent = ResultDoctorSearchActivity.newIntent(
                        navigator.activity,
                        userMappingId
                    )
                    navigator.activity.startActivity(intent)
                }

                NextStepMkService.SearchSupplier -> {
                    ToastUtils.showToast(
                        navigator.activity,
                        navigator.activity.getString(R.string.tv_khong_tim_thay_bac_si),
                        isLiveData = true
                    )
                    val intent = Intent(navigator.activity, AppSearchSuggestionActivity::class.java)
                    navigator.activity.startActivity(intent)
                }

                else -> {

                }

            }
        }
    }
}
