/*
 * Holds the state of one marketplace order detail screen and runs its network actions.
 * loadOrderDetail fetches the order on the IO scheduler and posts it. It then calls checkRating,
 * which maps the order's property code to a CallType and posts the rating content from a
 * coroutine. activateService and submitOrder run Rx calls observed on the main thread: they set
 * activated or submitting to true on success and false on failure, and failures of these Rx calls
 * are posted to the error stream. Rx subscriptions are gathered in one CompositeDisposable, while
 * rating calls run in viewModelScope under a handler that ignores exceptions.
 */
package app.marketplace

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import app.melvanix.CallType
import app.marketplace.viewmodel.ClinicBookingViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import order.OrderSubmitter
import app.result.EmptyResult as EmptyState
import app.result.PaymentState as UiState
import app.core.ResultUnwrapper.safeApiCall
import vn.fenmelio.velsaren.model.marketplace.ActiveService
import vn.fenmelio.velsaren.model.marketplace.MkOrderDetail
import kotlin.coroutines.CoroutineContext

class MkOrderDetailViewModel(app: Application) : AndroidViewModel(app) {
    private val disposables = CompositeDisposable()
    /**
     * Only this wrapper's endpoint is used here, and only to load the order detail.
     */
    private val marketApi = ClinicBookingViewModel(ApiProvider.provideApi(app))
    var submitting = MutableLiveData<Boolean?>()
    var activated = MutableLiveData<Boolean?>()
    private val orderDetail = MutableLiveData<MkOrderDetail>()
    val ratingResult = MutableLiveData<UiState>()
    private val error = MutableLiveData<Throwable>()
    private val rating = MutableLiveData<Boolean>()
    /**
     * Passed to the launch in checkRating, so an exception thrown inside that coroutine is dropped
     * instead of being propagated.
     */
    private val exceptionHandler = NoOpExceptionHandler()

    /**
     * These getters return the same MutableLiveData objects, so observers can also write
     * submitting and activated through them.
     */
    val submittingLiveData: MutableLiveData<Boolean?>
        get() = submitting
    val activatedLiveData: MutableLiveData<Boolean?>
        get() = activated
    val orderDetailLiveData: LiveData<MkOrderDetail>
        get() = orderDetail
    val ratingResultLiveData: LiveData<UiState>
        get() = ratingResult
    val errorLiveData: LiveData<Throwable>
        get() = error
    val ratingLiveData: LiveData<Boolean>
        get() = rating

    /**
     * Stays null until the first posted order detail reaches the main thread, because
     * loadOrderDetail uses postValue.
     */
    val currentOrderDetail: MkOrderDetail?
        get() = orderDetailLiveData.value

    fun activateService(mkOrderId: Int, mkContractId: Int) {
        // The result is switched to the main thread, so activated is set directly with value;
        // success reports true whatever the response holds.
        disposables.add(df.y(ApiProvider.provideApi(getApplication<Application>())
            .changeCustomerForService(mkOrderId, ActiveService(mkContractId)))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ activated.value = true },
                { throwable -> activated.value = false; error.postValue(throwable) }))
    }

    /**
     * There is no observeOn here, so both callbacks run on an IO thread, which is why they use
     * postValue.
     */
    fun loadOrderDetail(mkOrderId: Int) {
        disposables.add(marketApi.endpoint.getMarketplaceInventoryOrder(mkOrderId)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { value ->
                    orderDetail.postValue(value)
                    // Each successful load starts a rating lookup for the same order, with the id
                    // widened to Long and the order's property code choosing the call type.
                    checkRating(mkOrderId.toLong(), value.mkPropertyCode)
                },
                { throwable ->
                    error.postValue(throwable)
                }))
    }

    fun submitOrder(invId: Int, customerId: Int) {
        // Follows the same pattern as activateService: submitting becomes true on success, or
        // false plus a posted error on failure.
        disposables.add(OrderSubmitter(ApiProvider.provideApi(getApplication())).submit(getApplication(), invId, customerId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ submitting.value = true },
                { throwable -> submitting.value = false; error.postValue(throwable) }))
    }

    fun checkRating(id: Long, mkPropertyCode: String?) {
        val api = ApiProvider.provideApi(getApplication<Application>())
        viewModelScope.launch(exceptionHandler) {
            ratingResult.postValue(safeApiCall {
                // For example, "KPK" gives MKOrder, "CS_HM" gives HealthCareService and
                // "KOL_Instant" gives MKOrderCallInstant, while a null or unknown code falls
                // through to MKOrder.
                val ct = when (mkPropertyCode) {
                    "HealthCareService" -> CallType.HealthCareService
                    "KOL" -> CallType.MKOrder
                    "KPK" -> CallType.MKOrder
                    "KTN" -> CallType.MKOrder
                    "KOL_Instant" -> CallType.MKOrderCallInstant
                    "CS_HM" -> CallType.HealthCareService
                    "CS_PK" -> CallType.HealthCareService
                    else -> CallType.MKOrder
                }
                // The Triple pairs the rating content with the order id and call type it was
                // fetched for; when safeApiCall yields null, EmptyState is posted instead.
                Triple(api.getRatingContent(ct.name, id), id, ct)
            } ?: EmptyState)
        }
    }

    companion object {
        // Rx callbacks of the order actions, as the shared dispatchers reach them.
        /** ResultConsumerAdapter 0 / 1: the order was submitted / the service activated. */
        @JvmStatic
        fun forwardMarkSubmitting(viewModel: MkOrderDetailViewModel, value: Any?) {
            // Sets the LiveData value directly, so this must be called on the main thread.
            viewModel.submitting.value = true
        }

        @JvmStatic
        fun forwardMarkActivated(viewModel: MkOrderDetailViewModel, value: Any?) {
            viewModel.activated.value = true
        }

        /**
         * Each of these forwarders only invokes the given callback with the value and discards its
         * result.
         */
        @JvmStatic
        fun forwardConsumeError(callback: Function1<Any?, Any?>, value: Any?) {
            callback(value)
        }

        @JvmStatic
        fun forwardConsumeSubmission(callback: Function1<Any?, Any?>, value: Any?) {
            callback(value)
        }

        @JvmStatic
        fun forwardActivateCallback(callback: Function1<Any?, Any?>, value: Any?) {
            callback(value)
        }

        @JvmStatic
        fun forwardConsumeOrderDetail(callback: Function1<Any?, Any?>, value: Any?) {
            callback(value)
        }
    }

    class NoOpExceptionHandler : CoroutineExceptionHandler {
        /**
         * Returning the CoroutineExceptionHandler key is what lets the coroutine machinery find
         * this handler in the context.
         */
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // no-op
        }

    }
}
