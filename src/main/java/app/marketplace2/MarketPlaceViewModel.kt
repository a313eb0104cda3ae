/*
 * Loads marketplace data from the API and publishes each outcome through LiveData for the screen
 * to observe. Order submission and bank accounts go through Rx chains that run on the io scheduler
 * and deliver on the main thread, while product detail and insurance consultation run as
 * coroutines in viewModelScope. Product detail is also cached in marketplaceDetail so property
 * lookups can run against it later. Rx failures go to setErrorResult; coroutine failures either
 * come back as EmptyResult or reach a handler that ignores them.
 */
package app.marketplace2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import app.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.result.EmptyResult
import util.AppState
import app.core.ResultUnwrapper.safeApiCall as safeCallSuspend
import vn.fenmelio.velsaren.model.marketplace.MarketplaceDetail
import vn.fenmelio.velsaren.model.marketplace.PropertiesDisplayMarketPlace
import vn.fenmelio.velsaren.view.market_place.model.MarketPlaceRequestOrders
import vn.fenmelio.velsaren.view.private_custom_service.model.RequestInsuranceConsultant

class MarketPlaceViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds the raw order response; it is set with value because the Rx chain delivers on the main
     * thread.
     */
    private val _ordersResult = MutableLiveData<Any>()
    val ordersResultLive: LiveData<Any> get() = _ordersResult

    private val _pendingResult = MutableLiveData<Any>()
    private val pendingResultLive: MutableLiveData<Any> get() = _pendingResult

    private val _paymentResult = MutableLiveData<Any>()
    private val paymentResultLive: MutableLiveData<Any> get() = _paymentResult

    private val _bankResult = MutableLiveData<vn.fenmelio.velsaren.view.market_place.detail.model.BankResponse>()
    /**
     * No type is declared here, so the getter exposes the MutableLiveData itself, and observers
     * can also write to it.
     */
    val bankResultData get() = _bankResult

    private val _insuranceRequestResult = MutableLiveData<Any>()
    private val insuranceRequestResultLive: LiveData<Any> get() = _insuranceRequestResult

    private var _isLoading = MutableLiveData<Boolean>()
    private var _isError = MutableLiveData<String?>()

    private var _selectedTab = MutableLiveData<Int>(-1)

    private val _detailResult = MutableLiveData<Any>()
    val detailResultLive: LiveData<Any> get() = _detailResult

    private val _refresh = MutableLiveData<Boolean>()

    private var _cartCount = MutableLiveData<Int?>()

    private var _applyCoupon = MutableLiveData<Boolean?>()

    private var _messagePayment = MutableLiveData<String?>()

    private val _showDialog = MutableLiveData<Boolean>()

    private val _insuranceResult = MutableLiveData<Any>()
    val insuranceResultLive: LiveData<Any>
        get() = _insuranceResult

    /**
     * Filled from the latest successful order response and stays null until one arrives.
     */
    var orderRequestId: Int? = null

    /**
     * Written only inside fetchDetail's API call, so it stays null until a detail load succeeds
     * and then keeps the last loaded product.
     */
    var marketplaceDetail: MarketplaceDetail? = null
        private set

    /**
     * Returns null if no detail has loaded yet or no property matches; with duplicate codes, the
     * first match in list order wins.
     */
    fun findPropertyByCode(mkPropertyCode: String): PropertiesDisplayMarketPlace? {
        return marketplaceDetail?.properties?.find { it.mkPropertyCode == mkPropertyCode }
    }

    /**
     * Passed to each launch so an uncaught failure reaches this handler and not the default one.
     */
    private val exceptionHandler: CoroutineExceptionHandler = ExceptionHandlerElement()


    fun requestOrders(
        marketPlaceRequestOrders: MarketPlaceRequestOrders
    ) {
        // The subscription is kept in the base class's compositeDisposable, and the request runs
        // only when this method is called.
        compositeDisposable.add(
            ApiProvider.provideApi(getApplication())
                .submitMarketPlaceOrders(marketPlaceRequestOrders)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        orderRequestId = response.orderRequestId
                        _ordersResult.value = response
                        // After each successful order, the shared selected position is reset to
                        // -1.
                        AppState.selectedPosition = -1
                    },
                    { error ->
                        setErrorResult(error)
                    }
                )
        )
    }

    companion object {
        // Rx callbacks of the requests above, as the shared dispatchers reach them.
        @JvmStatic
        fun dispatchBankResult(callback: Function1<Any?, Any?>, value: Any?) {
            // Calls the callback at once on the caller's thread and discards what it returns.
            callback(value)
        }

        @JvmStatic
        fun dispatchInsuranceResult(callback: Function1<Any?, Any?>, value: Any?) {
            callback(value)
        }

        @JvmStatic
        fun dispatchOrdersResult(callback: Function1<Any?, Any?>, value: Any?) {
            callback(value)
        }

        @JvmStatic
        fun dispatchDetailResult(callback: Function1<Any?, Any?>, value: Any?) {
            callback(value)
        }
    }

    // Swallows coroutine failures; errors are reported through the result LiveData instead.
    private class ExceptionHandlerElement : CoroutineExceptionHandler {
        /**
         * Using CoroutineExceptionHandler's own key lets the coroutine machinery find this element
         * in the context as its exception handler.
         */
        override val key: CoroutineContext.Key<*> = CoroutineExceptionHandler
        override fun handleException(context: CoroutineContext, exception: Throwable) {

        }
    }

    fun requestBankInfo(sourceApp: String) {
        compositeDisposable.add(
            ApiProvider.provideApi(getApplication())
                .getCustomerBankAccounts(sourceApp).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        _bankResult.value = response },
                    { error ->
                        setErrorResult(error)
                    }
                )
        )
    }

fun fetchDetail(productId: Int) {
        // Coroutines launched here stop when the ViewModel is cleared, because viewModelScope
        // cancels them.
        viewModelScope.launch(exceptionHandler) {

            // postValue is used because the value is set from inside the coroutine, and observers
            // still receive it on the main thread.
            _detailResult.postValue(
                safeCallSuspend {
                    val productDetail = ApiProvider.provideApi(getApplication())
                        .getMarketplaceProductDetail(productId)
                    // Caching happens before the value is returned, so findPropertyByCode already
                    // sees the new product when observers get it.
                    marketplaceDetail = productDetail
                    productDetail
                }
                    ?: EmptyResult
            )
        }
    }

    fun requestInsuranceConsultant(orderCode: String, orderDetailID: String) {
        viewModelScope.launch(exceptionHandler) {

            // When safeCallSuspend yields null, observers receive EmptyResult, never null.
            _insuranceResult.postValue(
                safeCallSuspend {

                    // The order code is sent as the title and the order detail ID as the content.
                    val requestInsuranceConsultant =
                        RequestInsuranceConsultant(title = orderCode, content = orderDetailID);
                    ApiProvider.provideApi(getApplication())
                        .requestInsuranceConsultant(requestInsuranceConsultant)
                }
                    ?: EmptyResult
            )
        }
    }
}
