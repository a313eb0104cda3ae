/*
 * Loads one service order and its sampling rating for display, and separately runs a request whose
 * outcome goes to the shared result and error LiveData. loadHistory is the main entry point: it
 * turns loading on, starts the rating check in a coroutine, and fetches the order through an Rx
 * chain observed on the main thread. Each request writes a private mutable LiveData that callers
 * read only through getHistory and getRating. Rx subscriptions are collected in
 * compositeDisposable, and the coroutine runs in viewModelScope, whose jobs are cancelled when the
 * view model is cleared.
 */
package app.appointment

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import app.melvanix.CallType
import app.result.EmptyResult
import app.result.PaymentState
import app.core.ResultUnwrapper.safeApiCall
import app.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import vn.fenmelio.velsaren.model.ItemHistory
import kotlin.coroutines.CoroutineContext

class ManagerSamplingDetailViewModel(application: Application) : BaseViewModel(application) {

    private val historyLiveData = MutableLiveData<ItemHistory>()
    private val history: LiveData<ItemHistory> = historyLiveData
    private var selectedId: Long = 0
    private val ratingLiveData = MutableLiveData<PaymentState>()
    private val rating: LiveData<PaymentState> = ratingLiveData
    private val exceptionHandler = ExceptionHandler()

    class ExceptionHandler : CoroutineExceptionHandler {
        // Returning the CoroutineExceptionHandler key lets the coroutine context find this handler
        // for uncaught failures.
        override val key = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Failures of the rating check are ignored
        }
    }

    fun loadRating(id: Int) {
        // The Single becomes an Observable that emits one item and then completes, so result
        // receives the emitted value and is then set to true.
        val observable =
            ApiProvider
                .provideApi(getApplication()).cancelServiceOrder(id).let { io.reactivex.Single.wrap(it).toObservable() }
                .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
            observable.subscribe(
                Consumer {
                    result.setValue(it)
                },
                Consumer {
                    error.setValue(it)
                },
                Action {
                    result.setValue(true)
                }
            )
        )

    }

    fun loadHistory(id: Long) {
        loading.setValue(true)
        selectedId = id
        // The rating request runs in parallel with the order fetch, so the two LiveData values can
        // arrive in either order.
        checkRating(id)
        compositeDisposable.add(
            ApiProvider
                .provideApi(getApplication()).getServiceOrder(id.toInt())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {
                        loading.setValue(false)
                        // loading is switched off only on success here; on failure the handling is
                        // left to setErrorResult.
                        historyLiveData.value = it
                    },
                    this::setErrorResult
                )
        )
    }

    fun getRating(): LiveData<PaymentState> {
        return rating
    }

    fun getHistory(): LiveData<ItemHistory> {
        return history
    }

    private fun checkRating(id: Long) {
        viewModelScope.launch(exceptionHandler) {
            val api = ApiProvider
                .provideApi(getApplication())
            // postValue can be called from any thread; a null result from safeApiCall is published
            // as EmptyResult, while a thrown failure publishes nothing and leaves rating
            // unchanged.
            ratingLiveData.postValue(
                safeApiCall { Triple(api.getRatingContent("TakingSample", id), id, CallType.TakingSample) }
                    ?: EmptyResult
            )
        }

    }

    companion object {
        // ConsumerDispatcher cases 16-18 hand the value to the callback it was built with.
        @JvmStatic fun acceptHistory(target: (Any?) -> Any?, value: Any?) { target(value) }
        @JvmStatic fun acceptError(target: (Any?) -> Any?, value: Any?) { target(value) }
        @JvmStatic fun acceptRating(target: (Any?) -> Any?, value: Any?) { target(value) }

        /** The completion Action of loadRating (app.appointment.ActionDispatcher 0): result becomes true. */
        @JvmStatic fun notifyTrueResult(viewModel: ManagerSamplingDetailViewModel) { viewModel.result.setValue(true) }
    }
}
