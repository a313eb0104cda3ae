package app.homecare2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import app.core.ResultUnwrapper.safeApiCall
import app.melvanix.CallType
import app.viewmodel.BaseViewModel
import app.result.EmptyResult
import app.booking.DispatchConsumer
import vn.fenmelio.velsaren.model.homecare.HomecareDetailHistory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

import io.reactivex.android.schedulers.AndroidSchedulers
class HomeCareHistoryViewModel(application: Application) : BaseViewModel(application) {
    private val stateMutable = MutableLiveData<Any>()

    private val state: LiveData<Any> = stateMutable

    private val historyMutable = MutableLiveData<HomecareDetailHistory>()

    val history: LiveData<HomecareDetailHistory> = historyMutable

    private val ratingMutable = MutableLiveData<Any?>()

    val rating: LiveData<Any?> = ratingMutable

    private val exceptionHandler = ExceptionHandlerContext()

    fun loadDetail(id: Int) {
        loading.setValue(true)
        val request = ApiProvider.provideApi(getApplication()).getHomeCareHistory(id)
        val scheduledRequest = com.google.android.material.datepicker.f_2.s(request, request, AndroidSchedulers.mainThread(), 0)
        val observer = lf.i_2(0, DispatchConsumer(10) { value -> val history = value as HomecareDetailHistory
            loading.setValue(false)
            historyMutable.value = history
            checkRating(history.id.toLong())
        }, DispatchConsumer(11) { setErrorResult(it as Throwable) })
        scheduledRequest.b(observer)
        compositeDisposable.add(observer)
    }

    private fun checkRating(id: Long) {
        viewModelScope.launch(exceptionHandler) {
            val api = ApiProvider.provideApi(getApplication())
            val result = safeApiCall {
                val type = CallType.OrderRequestHomeCare
                val response = api.getRatingContent("OrderRequestHomeCare", id)
                Triple(response, id, type)
            }
            ratingMutable.value = result ?: EmptyResult
        }
    }

    // Failures of the rating check are silently ignored.
    private class ExceptionHandlerContext : CoroutineExceptionHandler {

        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }

    companion object {
        // DispatchConsumer cases 10 and 11 hand the value to the load's callback.
        @JvmStatic fun forwardSuccess(target: (Any?) -> Any?, value: Any?) { target(value) }
        @JvmStatic fun forwardError(target: (Any?) -> Any?, value: Any?) { target(value) }
    }
}
