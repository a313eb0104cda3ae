/*
 * Checks whether a service can be rated and submits a rating for it, each reporting through its
 * own PaymentState stream. checkRating must run before submit, because it stores the id and type
 * that submit copies into the request body. Both requests are launched with the handler declared
 * at the end of the class.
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

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import vn.fenmelio.velsaren.model.rating.RatingRequestBody

class ServiceRatingViewModel(private val app: Application) : AndroidViewModel(app) {
    private val checkData = MutableLiveData<PaymentState>()
    val checkLive: LiveData<PaymentState> = checkData
    private val submitData = MutableLiveData<PaymentState>()
    val submitLive: LiveData<PaymentState> = submitData
    /**
     * Holds 0 and CallType.None until checkRating runs, so a submit before any check sends these
     * defaults.
     */
    private var serviceId: Long = 0
    private var ratingType = CallType.None
    fun checkRating(id: Long, type: CallType) {
        serviceId = id
        this.ratingType = type
        ToastUtils.launch(f_2.e(this), dispatcher, {
            // The enum constant's name is sent as the rating type; a null result is posted as
            // EmptyResult.
            val res=ApiCalls.safeCall { ApiProvider.provideApi(getApplication()).getRatingContent(type.name, id) } as PaymentState?
            checkData.postValue(res ?: EmptyResult)
        })
    }


    fun submit(comment: String, ratingRate: Int) {
        // The body is built before launch, so a later checkRating does not change a submission
        // already under way.
        val body = RatingRequestBody(serviceId, ratingType.name, ratingRate, comment)
        // Unlike postValue, setValue updates at once and must be called on the main thread; the
        // check request posts no loading state.
        submitData.setValue(LoadingResult)
        ToastUtils.launch(f_2.e(this), dispatcher, {
            val res=ApiCalls.safeCall { ApiProvider.provideApi(getApplication()).submitRating(body).ratingServiceId } as PaymentState?
            submitData.postValue(res ?: EmptyResult)
        })
    }


    // Failures in the rating requests are swallowed silently
    private val dispatcher = object : CoroutineExceptionHandler {
        // Returning the CoroutineExceptionHandler key is what lets the coroutine context find this
        // element as its exception handler.
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }
}
