/*
 * A view model with two requests. A coroutine price check posts a PaymentState to orderResult, and
 * an Rx shipping-fee fetch writes into the base class's loading and result.
 */
package cart.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import app.core.ResultUnwrapper.safeApiCall
import app.result.EmptyResult
import app.result.PaymentState
import app.viewmodel.BaseViewModel

class OrderProductViewModel(app: Application) : BaseViewModel(app) {
    private val mutableResult = MutableLiveData<PaymentState>()
    val orderResult: LiveData<PaymentState> = mutableResult

    private val exceptionHandler = ExceptionHandlerElement()

    fun checkListProductAvailable(Ids: ArrayList<Int>) {
        // Failures are ignored by the handler, so nothing is posted when an exception reaches it.
        viewModelScope.launch(exceptionHandler) {
            // If safeApiCall gives null, EmptyResult is posted instead.
            mutableResult.postValue(safeApiCall { fetchPrices(Ids) } ?: EmptyResult)
        }
    }

    fun loadShippingFee() {
        loading.value = true
        // The params go through ShippingFeeExtractor: "15000" stays "15000", and "abc" or an empty
        // list gives "0".
        compositeDisposable.add(
            ApiProvider.provideApi(getApplication())
                .getParamConfigsByType("ShippingFeeRetail")
                .map(ShippingFeeExtractor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Loading is cleared here only on success. Errors go to setErrorResult.
                        loading.value = false
                        result.value = it
                    }, ::setErrorResult
                )
        )
    }
}
