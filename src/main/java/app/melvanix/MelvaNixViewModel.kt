/*
 * Submits a MelvaNix rating in the background and reports progress through one observable
 * PaymentState stream: LoadingResult first, then the outcome of the call.
 */
package app.melvanix

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api2.ApiProvider

import com.bumptech.glide.f_2

import app.attrs.ToastUtils
import app.core.ResultUnwrapper as ApiCalls
import app.result.EmptyResult
import app.result.LoadingResult
import app.result.PaymentState

import kotlinx.coroutines.Dispatchers

import vn.fenmelio.velsaren.model.rating.MelvaNix

class MelvaNixViewModel(app: Application) : AndroidViewModel(app) {
    private val resultData = MutableLiveData<PaymentState>()
    val result: LiveData<PaymentState> = resultData
    fun rate(rating: MelvaNix) {
        val api = ApiProvider.provideApi(getApplication())
        // Posted before the request is launched, so observers see LoadingResult before any
        // outcome.
        resultData.postValue(LoadingResult)
        ToastUtils.launch(f_2.e(this), Dispatchers.IO, {
            // A null from safeCall is posted as EmptyResult, so the state that follows loading is
            // never null.
            val res=ApiCalls.safeCall { api.submitMelvaNix(rating) } as PaymentState?
            resultData.postValue(res ?: EmptyResult)
        })
    }
}
