/*
 * Loads search suggestions from the API in coroutines tied to the view model's lifetime, and
 * publishes each result as a PaymentState through one of two LiveData streams. When safeApiCall
 * yields null, EmptyResult is published instead. Each call launches on its own, so overlapping
 * calls can finish in any order and the last one sets the value.
 */
package app.search.suggestion

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import app.result.EmptyResult
import app.result.PaymentState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.core.ResultUnwrapper.safeApiCall

class AppSearchSuggestViewModel(app: Application) : AndroidViewModel(app) {
    private val mutableSuggestions = MutableLiveData<PaymentState>()
    val suggestions: LiveData<PaymentState> = mutableSuggestions

    private val mutableInitialSuggestions = MutableLiveData<PaymentState>()
    val initialSuggestions: LiveData<PaymentState> = mutableInitialSuggestions

    /**
     * Installed on every launch, so any exception escaping a request is swallowed and the affected
     * LiveData keeps its previous value.
     */
    private val exceptionHandler = ErrorHandler()

    fun fetchSuggestion(provinceCode: String, keyword: String) {
        viewModelScope.launch(exceptionHandler) {
            val api = ApiProvider.provideApi(getApplication())
            // Setting value directly works because viewModelScope runs on the main dispatcher.
            // Each keyword recommendation is reduced to its name.
            mutableInitialSuggestions.value = safeApiCall {
                api.getRecommendedMarketPlaces(provinceCode, keyword, 0, 100).keywordRecommends.map {
                    SearchKeyword(it.name)
                }
            } ?: EmptyResult
        }
    }

    fun getInitialSuggestion() {
        viewModelScope.launch(exceptionHandler) {
            val api = ApiProvider.provideApi(getApplication())
            mutableSuggestions.value =
                safeApiCall { api.getSearchSuggestions(4, 3, 3) } ?: EmptyResult
        }
    }

    private class ErrorHandler : CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Ignored
        }

    }
}
