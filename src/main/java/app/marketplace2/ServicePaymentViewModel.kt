/*
 * Runs the marketplace order submission and product-package lookup and exposes each as
 * PaymentState LiveData. Each call first sets LoadingResult on the caller's thread, then launches
 * on Dispatchers.IO and posts the safeApiCall result, or EmptyResult when that returns null.
 * Values derived from the responses, orderRequestId and productPrice, are written inside the IO
 * coroutine and read through properties with private setters. getProductDetail must run before
 * getMkDetail is read.
 */
package app.marketplace2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import app.event.AppGlobals
import app.core.ResultUnwrapper.safeApiCall
import io.reactivex.disposables.CompositeDisposable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.result.EmptyResult
import app.result.LoadingResult
import app.result.PaymentState
import vn.fenmelio.velsaren.model.marketplace.MkOrderDetail
import vn.fenmelio.velsaren.payment.model.PreTransInfoResponse
import vn.fenmelio.velsaren.view.market_place.model.MarketPlaceRequestOrders

class ServicePaymentViewModel(app: Application) : AndroidViewModel(app) {
    private val compositeDisposable = CompositeDisposable()
    /**
     * The backing MutableLiveData stays private, so observers can only read through the LiveData
     * getter below.
     */
    private val productDetailLiveData = MutableLiveData<PaymentState>()
    val productDetailResult: LiveData<PaymentState>
        get() = productDetailLiveData

    private val orderResultLiveData = MutableLiveData<PaymentState>()
    val orderResult: LiveData<PaymentState>
        get() = orderResultLiveData

    /**
     * lateinit, so getMkDetail throws UninitializedPropertyAccessException until getProductDetail
     * has run once.
     */
    private lateinit var mkDetail: MkOrderDetail
    var preTransInfo: PreTransInfoResponse? = null
    var productPrice: Double = 0.0
        private set
    /**
     * Stays -1 until an order submission returns a response.
     */
    var orderRequestId: Int = -1
        private set

    fun createOrder(marketPlaceRequestOrders: MarketPlaceRequestOrders) {
        // Set through value, so createOrder must be called on the main thread; the later result
        // uses postValue because it is produced on an IO thread.
        orderResultLiveData.value = LoadingResult
        viewModelScope.launch(Dispatchers.IO) {
            orderResultLiveData.postValue(safeApiCall {
                ApiProvider.provideApi(getApplication()).submitMarketPlaceOrdersSuspend(marketPlaceRequestOrders)
                    .also {
                        orderRequestId = it.orderRequestId
                        // Reset the shared index once the order exists
                        AppGlobals.selectedIndex = -1
                    }
            } ?: EmptyResult)
        }
    }
    fun getProductDetail(mkDetail: MkOrderDetail) {
        this.mkDetail = mkDetail
        productDetailLiveData.value = LoadingResult
        viewModelScope.launch(Dispatchers.IO) {
            productDetailLiveData.postValue(safeApiCall {
                ApiProvider.provideApi(getApplication())
                    .getMarketplaceProductPackage(mkDetail.mkProductId).also {
                        // Takes the price of the property whose code matches. If several match,
                        // the last wins, and if none match, productPrice keeps its previous value.
                        // Example: properties A→100 and B→250 with mkPropertyCode "B" give 250.0.
                        // A null or blank code sets 0.0.
                        if (!mkDetail.mkPropertyCode.isNullOrBlank()) {
                            it.properties.forEach { property->
                                if (property.mkPropertyCode == mkDetail.mkPropertyCode) {
                                    productPrice = property.price.toDouble()
                                }
                            }
                        } else {
                            productPrice = 0.0
                        }
                    }

            } ?: EmptyResult)
        }
    }
    fun getMkDetail() = mkDetail
    private val exceptionHandler = object : AbstractCoroutineContextElement(
        CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Errors are ignored here
        }
    }

    /**
     * Disposes the RxJava subscriptions, while the framework cancels the viewModelScope
     * coroutines.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

}
