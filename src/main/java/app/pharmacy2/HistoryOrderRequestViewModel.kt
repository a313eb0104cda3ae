/*
 * Loads pharmacy order-request, prescription, tracking and order-detail data from the API and
 * publishes each result into its own LiveData for a screen to observe. Most loads build an API
 * call, wrap a success lambda and an error handler in IndexedCallback or ServiceResultConsumer,
 * subscribe through a ConsumerPair and add it to compositeDisposable. Loads that show progress set
 * loading to true first. Most error paths reach setErrorResult through one of the
 * SetErrorResultRef classes, while the two order-detail loads post to error and cancelOrder fills
 * cancelErrorLive. Two loads run as coroutines through ToastUtils.launch and post EmptyResult when
 * safeApiCall gives null.
 */
package app.pharmacy2

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api2.ApiProvider
import app.attrs.ToastUtils
import app.core.ResultUnwrapper as ApiCalls
import app.listeners2.ServiceResultConsumer
import app.marketplace.viewmodel.ClinicBookingViewModel
import app.result.EmptyResult
import app.viewmodel.BaseViewModel
import observers.ConsumerPair
import subscribers.SubscriptionObserver
import vn.fenmelio.velsaren.model.BaseResponse
import vn.fenmelio.velsaren.model.CanceledStatus
import vn.fenmelio.velsaren.model.FileUpload
import vn.fenmelio.velsaren.model.marketplace.MkOrderDetail
import vn.fenmelio.velsaren.view.pharmacy.model.DetailPrescription
import vn.fenmelio.velsaren.view.pharmacy.model.OrderRequest
import vn.fenmelio.velsaren.view.pharmacy.model.PrescriptionResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
class HistoryOrderRequestViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Only ever set to true, by cancelOrder and by forwardOnCancelComplete.
     */
    val cancelSuccessLive = MutableLiveData<Any>()

    /**
     * Receives the Throwable from a failed cancelOrder.
     */
    val cancelErrorLive = MutableLiveData<Any>()

    /**
     * Holds the ArrayList<FileUpload> from loadFileUploads, stored under the Any type.
     */
    val fileUploadsLive = MutableLiveData<Any>()

    /**
     * Written by both loadDetailPrescription and loadPrescriptionDetail from different endpoints,
     * so observers see whichever response lands last.
     */
    val prescriptionDetailLive = MutableLiveData<DetailPrescription>()

    /**
     * Shared by loadPrescription and loadPrescriptionResponse, so the later response overwrites
     * the earlier one.
     */
    val prescriptionResponseLive = MutableLiveData<Any>()

    val orderRequestLive = MutableLiveData<OrderRequest>()

    /**
     * Gets the MkOrderDetail from loadOrderDetail, and screens read it through orderDetailLive.
     */
    private val orderDetailMutable = MutableLiveData<Any>()

    val orderDetailLive: LiveData<Any> = orderDetailMutable

    private val productStateLive = MutableLiveData<Any>()

    /**
     * Public and mutable because TrackingStatusMapper, a separate class, sets the flattened
     * ArrayList<OrderRequestStatus> on it.
     */
    val orderStatusLive = MutableLiveData<Any>()

    val paymentStateLive = MutableLiveData<DetailPrescription>()

    private val selectedId = -1

    /**
     * Null until loadOrderDetail2 succeeds, and replaced by each later successful response.
     */
    var selectedOrderDetail: MkOrderDetail? = null

    /**
     * Filled by loadInfoProductDetail with the product response, or with EmptyResult when
     * safeApiCall gives null.
     */
    private val productDetailMutable = MutableLiveData<Any>()

    val productDetail: LiveData<Any> = productDetailMutable

    /**
     * Only its endpoint is used, by the two order-detail loads, while the other loads call
     * ApiProvider.provideApi afresh on each call.
     */
    private val repository = ClinicBookingViewModel(
        ApiProvider.provideApi(application)
    )

    /**
     * Both outcomes use postValue, which LiveData accepts from any thread. loading is never set,
     * so this load shows no progress state.
     */
    fun loadOrderDetail(detailId: Int) {
        val disposable = repository.endpoint.getMarketplaceInventoryOrder(detailId).d(Schedulers.io())
        val onSuccess: (MkOrderDetail) -> Unit = { orderDetailMutable.postValue(it) }
        val successAction = IndexedCallback(8, onSuccess)
        val onError: (Throwable?) -> Unit = { th ->
            error.postValue(th)
        }
        val errorAction = IndexedCallback(9, onError)
        val consumers = ConsumerPair(0, successAction, errorAction)
        disposable.b(consumers)
        // Added to compositeDisposable so this subscription is tracked together with the view
        // model's others.
        compositeDisposable.add(consumers)
    }

    private val prescriptionsV2Mutable = MutableLiveData<Any>()
    val prescriptionsV2: LiveData<Any> = prescriptionsV2Mutable

    /**
     * Passed to every ToastUtils.launch here. As a NoOpExceptionHandler, it drops any exception
     * that escapes safeApiCall, so such a failure posts nothing at all.
     */
    private val coroutineContext = NoOpExceptionHandler()

    /**
     * Called only from loadOrderDetail2's success lambda, with that order's mkProductId.
     */
    private fun loadInfoProductDetail(detailId: Int) {
        ToastUtils.launch(com.bumptech.glide.f_2.e(this), coroutineContext) {
            // An API instance is taken from getApplication() inside the block. A null result from
            // safeApiCall becomes EmptyResult, so observers still receive a value.
            productDetailMutable.postValue(ApiCalls.safeApiCall { ApiProvider.provideApi(getApplication()).getMarketplaceProductDetail(detailId) } ?: EmptyResult)
        }
    }

    /**
     * page and size go to getPrescriptions unchanged, and the result or EmptyResult lands in
     * prescriptionsV2.
     */
    fun loadPrescriptionsV2(page: Int, size: Int) {
        ToastUtils.launch(com.bumptech.glide.f_2.e(this), coroutineContext) {
            prescriptionsV2Mutable.postValue(ApiCalls.safeApiCall { ApiProvider.provideApi(getApplication()).getPrescriptions(page, size) } ?: EmptyResult)
        }
    }

    /**
     * request is the CanceledStatus body sent for order id. Success and failure land in
     * cancelSuccessLive and cancelErrorLive rather than in setErrorResult.
     */
    fun cancelOrder(id: Int, request: CanceledStatus) {
        loading.setValue(true)
        val compositeDisposable = compositeDisposable
        val api = ApiProvider.provideApi(getApplication())
        val source = api.cancelOrderRequest(id, request)
        val singleFlow = com.google.android.material.datepicker.f_2.r(source, source, AndroidSchedulers.mainThread(), 0)
        // loading is cleared before cancelSuccessLive is set. setValue notifies active observers
        // at once, so they already see loading as false.
        val onSuccess: (BaseResponse<Any>) -> Unit = {
            loading.setValue(false)
            cancelSuccessLive.setValue(true)
        }
        val successAction = IndexedCallback(12, onSuccess)
        val onError: (Throwable) -> Unit = { error ->
            loading.setValue(false)
            cancelErrorLive.setValue(error)
        }
        val errorAction = IndexedCallback(13, onError)
        // The trailing block repeats the success lambda's two steps in the same order.
        val observer = SubscriptionObserver(successAction, errorAction) {
            loading.setValue(false)
            cancelSuccessLive.setValue(true)
        }
        singleFlow.b(observer)
        compositeDisposable.add(observer)
    }

    /**
     * id may be null and is passed to getPrescriptionDetails unchanged.
     */
    fun loadPrescription(id: Int?) {
        loading.setValue(true)
        val compositeDisposable = compositeDisposable
        val api = ApiProvider.provideApi(getApplication())
        val source = api.getPrescriptionDetails(id)
        val singleFlow = com.google.android.material.datepicker.f_2.s(source, source, AndroidSchedulers.mainThread(), 0)
        // This uses setValue rather than postValue, which LiveData only allows on the main thread,
        // so this callback has to be delivered there.
        val onSuccess: (PrescriptionResponse) -> Unit = { response ->
            loading.setValue(false)
            prescriptionResponseLive.setValue(response)
        }
        val successAction = IndexedCallback(6, onSuccess)
        // Errors go to setErrorResult through SetErrorResultRefA instead of being handled inline
        // here.
        val errorAction = SetErrorResultRefA(this)
        val errorConsumer = IndexedCallback(7, errorAction)
        val consumers = ConsumerPair(0, successAction, errorConsumer)
        singleFlow.b(consumers)
        compositeDisposable.add(consumers)
    }

    /**
     * Does not publish the order itself. The success lambda starts loadInfoProductDetail with
     * mkProductId, so the visible result reaches productDetail, and then it keeps the order in
     * selectedOrderDetail.
     */
    fun loadOrderDetail2(id: Int) {
        val source = repository.endpoint.getMarketplaceInventoryOrder(id).d(Schedulers.io())
        val onSuccess: (MkOrderDetail) -> Unit = { response ->
            loadInfoProductDetail(response.mkProductId)
            selectedOrderDetail = response
        }
        val successAction = IndexedCallback(10, onSuccess)
        val onError: (Throwable?) -> Unit = { th ->
            error.postValue(th)
        }
        val errorConsumer = IndexedCallback(11, onError)
        val consumers = ConsumerPair(0, successAction, errorConsumer)
        source.b(consumers)
        compositeDisposable.add(consumers)
    }

    /**
     * Same flow as loadPrescriptionDetail, but it reads getPrescriptionById.
     */
    fun loadDetailPrescription(id: Int) {
        loading.setValue(true)
        val compositeDisposable = compositeDisposable
        val api = ApiProvider.provideApi(getApplication())
        val source = api.getPrescriptionById(id)
        val singleFlow = com.google.android.material.datepicker.f_2.s(source, source, AndroidSchedulers.mainThread(), 0)
        val onSuccess: (DetailPrescription) -> Unit = { response ->
            loading.setValue(false)
            prescriptionDetailLive.setValue(response)
        }
        val successAction = IndexedCallback(0, onSuccess)
        val errorAction = SetErrorResultRefB(this)
        val errorConsumer = IndexedCallback(1, errorAction)
        val consumers = ConsumerPair(0, successAction, errorConsumer)
        singleFlow.b(consumers)
        compositeDisposable.add(consumers)
    }

    fun loadOrderRequest(id: Int) {
        loading.setValue(true)
        val compositeDisposable = compositeDisposable
        val api = ApiProvider.provideApi(getApplication())
        val source = api.getOrderRequestShortInfo(id)
        val singleFlow = com.google.android.material.datepicker.f_2.s(source, source, AndroidSchedulers.mainThread(), 0)
        val onSuccess: (OrderRequest) -> Unit = { response ->
            loading.setValue(false)
            orderRequestLive.setValue(response)
        }
        val successAction = IndexedCallback(2, onSuccess)
        val errorAction = SetErrorResultRefC(this)
        val errorConsumer = IndexedCallback(3, errorAction)
        val consumers = ConsumerPair(0, successAction, errorConsumer)
        singleFlow.b(consumers)
        compositeDisposable.add(consumers)
    }

    fun loadPrescriptionDetail(id: Int) {
        loading.setValue(true)
        val compositeDisposable = compositeDisposable
        val api = ApiProvider.provideApi(getApplication())
        val source = api.getOrderRequestDetail(id)
        val singleFlow = com.google.android.material.datepicker.f_2.s(source, source, AndroidSchedulers.mainThread(), 0)
        val onSuccess: (DetailPrescription) -> Unit = { response ->
            loading.setValue(false)
            prescriptionDetailLive.setValue(response)
        }
        val successAction = IndexedCallback(4, onSuccess)
        val errorAction = SetErrorResultRefD(this)
        val errorConsumer = IndexedCallback(5, errorAction)
        val consumers = ConsumerPair(0, successAction, errorConsumer)
        singleFlow.b(consumers)
        compositeDisposable.add(consumers)
    }

    /**
     * context is handed to TrackingStatusMapper for a string resource. The mapper, not a lambda
     * here, builds the list and sets it on orderStatusLive.
     */
    fun loadTrackingStatus(prescriptionId: Int, context: Context) {
        loading.setValue(true)
        val compositeDisposable = compositeDisposable
        val api = ApiProvider.provideApi(getApplication())
        val source = api.getPrescriptionStatus(prescriptionId)
        val singleFlow = com.google.android.material.datepicker.f_2.s(source, source, AndroidSchedulers.mainThread(), 0)
        val mapItems = TrackingStatusMapper(context, this)
        val successAction = ServiceResultConsumer(24, mapItems)
        val errorAction = SetErrorResultRefE(this)
        val errorConsumer = ServiceResultConsumer(25, errorAction)
        val consumers = ConsumerPair(0, successAction, errorConsumer)
        singleFlow.b(consumers)
        compositeDisposable.add(consumers)
    }

    /**
     * Photos for order request id arrive as ArrayList<FileUpload> and are stored unchanged in
     * fileUploadsLive.
     */
    fun loadFileUploads(id: Int) {
        loading.setValue(true)
        val compositeDisposable = compositeDisposable
        val api = ApiProvider.provideApi(getApplication())
        val source = api.getOrderRequestPhotos(id)
        val singleFlow = com.google.android.material.datepicker.f_2.s(source, source, AndroidSchedulers.mainThread(), 0)
        val onSuccess: (ArrayList<FileUpload>) -> Unit = { response ->
            loading.setValue(false)
            fileUploadsLive.setValue(response)
        }
        val successAction = ServiceResultConsumer(28, onSuccess)
        val errorAction = SetErrorResultRefF(this)
        val errorConsumer = ServiceResultConsumer(29, errorAction)
        val consumers = ConsumerPair(0, successAction, errorConsumer)
        singleFlow.b(consumers)
        compositeDisposable.add(consumers)
    }

    fun loadPrescriptionResponse(id: Int) {
        loading.setValue(true)
        val compositeDisposable = compositeDisposable
        val api = ApiProvider.provideApi(getApplication())
        val source = api.getPrescriptionDetailResponse(id)
        val singleFlow = com.google.android.material.datepicker.f_2.s(source, source, AndroidSchedulers.mainThread(), 0)
        val onSuccess: (PrescriptionResponse) -> Unit = { response ->
            loading.setValue(false)
            prescriptionResponseLive.setValue(response)
        }
        val successAction = ServiceResultConsumer(26, onSuccess)
        val errorAction = SetErrorResultRefG(this)
        val errorConsumer = ServiceResultConsumer(27, errorAction)
        val consumers = ConsumerPair(0, successAction, errorConsumer)
        singleFlow.b(consumers)
        compositeDisposable.add(consumers)
    }

    /**
     * Bridges for IndexedCallback (0-13) and ServiceResultConsumer (24-29): each hands the value to
     * the callback the load built.
     */
    companion object {
        @JvmStatic fun forwardHistoryList(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun forwardHistoryListError(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun forwardOrderDetail(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun forwardOrderDetailError(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun forwardCancelOrder(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun forwardCancelOrderError(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun forwardReorderRequest(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun forwardReorderRequestError(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun forwardDeleteRequest(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun forwardDeleteRequestError(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun forwardConfirmReceived(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun forwardConfirmReceivedError(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun forwardRating(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun forwardRatingError(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun forwardCallbackH(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun forwardCallbackN(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun forwardCallbackB(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun forwardCallbackT(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun forwardCallbackF(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        @JvmStatic fun forwardCallbackV(callback: (Any?) -> Any?, value: Any?) { callback(value) }
        // ActionDispatcher code 23: the cancel request completed without a body, which counts as success.
        @JvmStatic fun forwardOnCancelComplete(viewModel: HistoryOrderRequestViewModel) {
            // Same two steps, in the same order, as cancelOrder's success and trailing blocks.
            // Keep them matching if either one changes.
            viewModel.loading.setValue(false)
            viewModel.cancelSuccessLive.setValue(true)
        }
    }
}
