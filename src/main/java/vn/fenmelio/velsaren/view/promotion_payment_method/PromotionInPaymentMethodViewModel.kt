/*
 * Runs three voucher and promotion requests and exposes each outcome through its own LiveData.
 * Each public method launches a coroutine in viewModelScope and wraps the ApiProvider call in
 * safeApiCall. It writes the result into a private MutableLiveData, or EmptyResult when that
 * result is null. The UI observes the read-only LiveData views. Exceptions that escape a launch
 * reach a shared handler that drops them, so a failed request leaves its LiveData unchanged.
 */
package vn.fenmelio.velsaren.view.promotion_payment_method

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import app.core.ResultUnwrapper.safeApiCall
import app.result.EmptyResult
import app.result.PaymentState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import vn.fenmelio.velsaren.view.promotion_payment_method.model.ApplyPromoRequest
import vn.fenmelio.velsaren.view.promotion_payment_method.model.DetailPromoRequest
import vn.fenmelio.velsaren.view.promotion_payment_method.model.VoucherRequest
import kotlin.coroutines.CoroutineContext

class PromotionInPaymentMethodViewModel(
    app: Application,
) : AndroidViewModel(app) {

    private val voucherCheckResult =
        MutableLiveData<PaymentState>()
    val voucherCheckLive: LiveData<PaymentState> = voucherCheckResult
    /**
     * Each call starts a new coroutine and earlier ones are not cancelled, so when calls overlap,
     * the request that finishes last sets the value.
     */
    fun checkValidVoucher(
        voucherCode: String,
        voucherRequest: VoucherRequest,
    ) {
        viewModelScope.launch(exceptionHandler) {
            // Assigning value directly is allowed because viewModelScope runs on the main
            // dispatcher.
            voucherCheckResult.value = safeApiCall {
                ApiProvider.provideApi(getApplication())
                    .checkVouchers(voucherCode, voucherRequest)
            } ?: EmptyResult
        }
    }

    private val listPromoResult =
        MutableLiveData<PaymentState>()
    val listPromoLive: LiveData<PaymentState> = listPromoResult
    fun getListPromoPayment(
        body: ApplyPromoRequest,
    ) {
        viewModelScope.launch(exceptionHandler) {
            listPromoResult.value = safeApiCall {
                ApiProvider.provideApi(getApplication())
                    .applyPromotion(body)
            } ?: EmptyResult
        }
    }

    private val detailPromoResult =
        MutableLiveData<PaymentState>()
    val detailPromoLive: LiveData<PaymentState> = detailPromoResult
    fun getDetailPromoPayment(
        body: DetailPromoRequest,
    ) {
        viewModelScope.launch(exceptionHandler) {
            detailPromoResult.value = safeApiCall {
                ApiProvider.provideApi(getApplication())
                    .applyPromotionByPromoMix(body)
            } ?: EmptyResult
        }
    }

    /**
     * This is set during construction, so it is ready before any of the methods above can launch
     * with it.
     */
    private val exceptionHandler = CoroutineErrorHandler()

    // Silently ignores exceptions thrown by the launched requests.
    private class CoroutineErrorHandler : CoroutineExceptionHandler {
        // Returning the CoroutineExceptionHandler companion key lets coroutines find this element
        // in their context.
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            return
        }
    }
}
