/*
 * Fetches promotion, order, service-order and notification data through ApiProvider and publishes
 * each answer to LiveData that screens observe. Most calls are Rx chains that run on the io
 * scheduler, deliver on the main thread and are added to compositeDisposable. Value answers fill
 * private MutableLiveData fields that are exposed read-only. Actions that only complete raise a
 * Boolean flag, while errors go to setErrorResult, except for rating errors. Tracking runs as a
 * coroutine instead, and its failures are swallowed.
 */
package app.listeners2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import app.network.apiEndpoint
import app.result.EmptyResult
import app.result.PaymentState
import app.viewmodel.BaseViewModel
import com.blankj.utilcode.util.DeviceUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import vn.fenmelio.velsaren.model.AppointmentHistoryUpdateRating
import vn.fenmelio.velsaren.model.ItemHistory
import vn.fenmelio.velsaren.model.PromotionDetailPerson
import vn.fenmelio.velsaren.model.PromotionItem
import vn.fenmelio.velsaren.model.RequestBodyNotiDetailTrackingButton
import vn.fenmelio.velsaren.view.notification.BodyUpdateNotiRead
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequest

class PromotionViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * Private writable holder behind promotionDetailLiveData, so only this class can publish a
     * detail.
     */
    private val promotionDetail: MutableLiveData<PromotionDetailPerson> =
        MutableLiveData<PromotionDetailPerson>()

    val promotionDetailLiveData: LiveData<PromotionDetailPerson>
        get() = promotionDetail
    private val promotionItem: MutableLiveData<PromotionItem> = MutableLiveData<PromotionItem>()

    val promotionItemLiveData: LiveData<PromotionItem>
        get() = promotionItem
    private val orderRequest: MutableLiveData<OrderRequest> = MutableLiveData<OrderRequest>()

    val orderRequestLiveData: LiveData<OrderRequest>
        get() = orderRequest
    private val itemHistory: MutableLiveData<ItemHistory> = MutableLiveData<ItemHistory>()

    val itemHistoryLiveData: LiveData<ItemHistory>
        get() = itemHistory

    /**
     * These four flags start false and only ever get set to true in this class, so an observer
     * can't tell a second success from the first through the value alone.
     */
    val updateSuccess: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val readAllSuccess: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val deleteSuccess: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val markReadSuccess: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    /**
     * Typed Any because it receives either whatever the rating call emitted or the literal true on
     * plain completion.
     */
    val ratingSuccess: MutableLiveData<Any> = MutableLiveData<Any>()
    val ratingError = MutableLiveData<Throwable>()

    /**
     * Receives either the result of apiEndpoint or EmptyResult, and stays unset if the coroutine
     * throws.
     */
    private val trackingResult = MutableLiveData<PaymentState>()

    val trackingResultLiveData: LiveData<PaymentState>
        get() = trackingResult
    /**
     * One handler instance is shared by every tracking launch; it holds no state.
     */
    private val exceptionHandler = SilentExceptionHandler()

    /**
     * On success the detail replaces the previous value, and on failure promotionDetail keeps
     * whatever it held before.
     */
    fun loadPromotionDetail(id: Int) {
        compositeDisposable.add(
            ApiProvider.provideApi(getApplication())
                .getPromotionNotification(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                {
                    // Safe to use value rather than postValue here because observeOn(mainThread)
                    // runs this lambda on the main thread, as LiveData.setValue requires.
                    promotionDetail.value = it
                },
                {
                    setErrorResult(it)
                }
            )
        )
    }

    /**
     * Same chain as loadPromotionDetail, keyed by an order code string instead of an int id.
     */
    fun loadOrderRequest(orderCode: String) {
        compositeDisposable.add(
            ApiProvider.provideApi(getApplication())
                .getOrderRequestHistory(orderCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                {
                    orderRequest.value = it
                },
                {
                    setErrorResult(it)
                }
            )
        )
    }

    /**
     * The last argument to getNotifications is fixed at 90; tab and page default to 0 for
     * callers that pass nothing. A load still pending is dropped: its answer (the all tab's, asked for again on
     * resume) would otherwise replace the list of the tab tapped since.
     */
    fun getNotifications(tab: Int = 0, page: Int = 0) {
        // Set before the request so the spinner shows even while an older list load is being
        // dropped below.
        loading.value = true
        // Null on the first call, so the safe call skips disposal; later calls cancel only the
        // most recent list request.
        listLoad?.dispose()
        compositeDisposable.add(
            ApiProvider.provideApi(getApplication())
                .getNotifications(tab, DeviceUtils.getUniqueDeviceId(), page, 90)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                {
                    loading.value = false
                    // result and loading belong to BaseViewModel; a successful list clears loading
                    // only here.
                    result.value = it
                },
                {
                    setErrorResult(it)
                }
            ).also { listLoad = it }
        )
    }

    /**
     * Keeps only the latest getNotifications subscription; any other chain is not tracked here.
     */
    private var listLoad: Disposable? = null

    /**
     * On success itemHistory is replaced with the service order for this id, and errors go to the
     * shared path.
     */
    fun loadItemHistory(id: Int) {
        compositeDisposable.add(
            ApiProvider.provideApi(getApplication())
                .getServiceOrder(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                { itemHistory.value = it },
                { setErrorResult(it) }
            )
        )
    }

    fun submitTrackingButton(data: RequestBodyNotiDetailTrackingButton) {
        // The launch is tied to viewModelScope, so it is cancelled when the ViewModel is cleared,
        // and exceptionHandler keeps failures from reaching the default handler.
        viewModelScope.launch(exceptionHandler) {
            // postValue queues the update, so observers see it after this call returns; a null
            // from apiEndpoint becomes EmptyResult, so observers never receive null from this
            // path.
            trackingResult.postValue(
                apiEndpoint {
                    ApiProvider.provideApi(getApplication())
                        .trackNotificationButton(data)
                }
                    ?: EmptyResult
            )
        }
    }

    /**
     * The call may end with either a value or plain completion; both clear loading and land in
     * ratingSuccess, with completion reported as true.
     */
    fun updateRating(data: AppointmentHistoryUpdateRating) {
        // Both the success lambda and the completion lambda reset loading, and so does the error
        // lambda, so no ending leaves the spinner on.
        loading.value = true
        compositeDisposable.add(
            ApiProvider.provideApi(getApplication())
                .updateAppointmentRating(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading.value = false
                ratingSuccess.value = it
            }, {
                // Errors go to ratingError directly instead of setErrorResult, so rating failures
                // are observed apart from the shared error path.
                loading.value = false
                ratingError.value = it
            }, {
                loading.value = false
                // If the source both emits a value and then completes, this true overwrites the
                // emitted value in ratingSuccess.
                ratingSuccess.value = true
            }))
    }

    /**
     * Only completion counts as success; any emitted item is ignored by the empty first lambda.
     */
    fun confirmItem(id: Int) {
        compositeDisposable.add(
            ApiProvider.provideApi(getApplication())
                .confirmNotification(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                {
                },
                {
                    setErrorResult(it)
                },
                {
                    updateSuccess.value = true
                }
            )
        )
    }

    /**
     * The id goes both into the path and into the body, together with the device id, so the server
     * receives the category and the device together.
     */
    fun readAll(id: Int) {
        compositeDisposable.add(
            ApiProvider.provideApi(getApplication())
                .markCategoryNotificationsRead(
                    id, BodyUpdateNotiRead(
                        id, DeviceUtils.getUniqueDeviceId()
                    )
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {},
                { setErrorResult(it) },
                { readAllSuccess.value = true }
            ))
    }

    /** Marks one notification read; completion sets markReadSuccess. */
    fun markAsRead(id: Int) {
        // Failures go to setErrorResult and leave markReadSuccess unchanged.
        compositeDisposable.add(
            ApiProvider.provideApi(getApplication())
                .markNotificationRead(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { setErrorResult(it) }, { markReadSuccess.value = true })
        )
    }

    /**
     * Emitted items are ignored; deleteSuccess flips only when the call completes without error.
     */
    fun deleteNotification(id: Int) {
        compositeDisposable.add(
            ApiProvider.provideApi(getApplication())
                .deleteNotification(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                {
                },
                {
                    setErrorResult(it)
                },
                {
                    deleteSuccess.value = true
                }
            )
        )
    }

    // Ignores failures of the tracking coroutine instead of crashing.
    private class SilentExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * The empty body drops the exception, so a failed tracking call leaves trackingResult
         * untouched and gives no signal.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {}
    }

    /** Bridges of the merged Rx consumer (ServiceResultConsumer cases 0 to 7): each hands the value to its callback. */
    companion object {
        /**
         * Each bridge passes value through unchanged, null included, and discards whatever the
         * callback returns.
         */
        @JvmStatic fun acceptCallback3(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun acceptCallback4(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun acceptCallback5(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun acceptCallback6(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun acceptCallback7(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun acceptCallback8(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun acceptCallback9(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun acceptCallback10(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        // app.marketplace.ActionDispatcher cases 26 to 29.
        @JvmStatic fun acceptUpdateResult(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        /**
         * The name does not restrict the value; like the others it only forwards value to
         * callback.
         */
        @JvmStatic fun acceptPromotionDetail(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun acceptTrackingResult(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun acceptItemHistory(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        // ViewModelRunnable: the Rx completions of updateRating, confirmItem, readAll and deleteNotification.
        @JvmStatic fun onRatingComplete(vm: PromotionViewModel) { vm.loading.value = false; vm.ratingSuccess.value = true }
        /**
         * Same effect as the completion lambda of confirmItem; it must run on the main thread
         * because it uses value.
         */
        @JvmStatic fun onConfirmComplete(vm: PromotionViewModel) { vm.updateSuccess.value = true }
        @JvmStatic fun onReadAllComplete(vm: PromotionViewModel) { vm.readAllSuccess.value = true }
        /**
         * Only sets the flag; it does not touch loading or the notification list, so observers
         * must reload the list themselves.
         */
        @JvmStatic fun onDeleteComplete(vm: PromotionViewModel) { vm.deleteSuccess.value = true }
    }
}
