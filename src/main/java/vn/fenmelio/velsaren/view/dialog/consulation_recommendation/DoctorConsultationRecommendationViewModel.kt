/*
 * Fetches domain-type suggestions for a screen and id from the API and exposes the result as
 * LiveData for a dialog to observe. getListRecommend launches a coroutine in viewModelScope, so
 * the request is cancelled when the ViewModel is cleared. The wrapped result is posted with
 * postValue. An exception escaping safeApiCall goes to myHandler, and in that case nothing is
 * posted.
 */
package vn.fenmelio.velsaren.view.dialog.consulation_recommendation

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import api2.ApiProvider

import app.core.ResultUnwrapper.safeApiCall

import app.result.PaymentState

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen

class DoctorConsultationRecommendationViewModel (app: Application) : AndroidViewModel(app) {
    private val _listRecommend = MutableLiveData<PaymentState?>()
    val listRecommned: LiveData<PaymentState?> = _listRecommend

    // Silently swallows exceptions thrown by the request coroutine
    private val myHandler = object : CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*> get() = CoroutineExceptionHandler
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }

    /**
     * Each call starts its own request, so with overlapping calls whichever finishes last decides
     * the value of listRecommned.
     */
    fun getListRecommend(id: Long, screenName:ServiceScreen) {
        viewModelScope.launch(myHandler) {
            val api = ApiProvider.apiProvider(getApplication())
            _listRecommend.postValue(safeApiCall {
                api.getDomainTypeSuggestions(screenName, id)
            })
        }
    }
}
