/*
 * Loads one page of a collaborator's ratings and exposes the outcome as read-only LiveData.
 * loadRating gets the API from ApiProvider and runs the request in a coroutine whose context
 * includes a handler that discards exceptions. It then posts the unwrapped result, or EmptyResult,
 * to the private MutableLiveData behind rating.
 */
package app.ui.rating

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api2.ApiProvider
import app.attrs.ToastUtils
import app.core.AppInitializer
import app.core.ResultUnwrapper as ApiCalls
import app.result.EmptyResult
import app.result.PaymentState
import com.bumptech.glide.f_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.plus

class RatingViewModel(application: Application) : AndroidViewModel(application) {

    private val exceptionHandler = ExceptionHandlerElement()

    private val mutableRating = MutableLiveData<PaymentState>()
    val rating : LiveData<PaymentState> = mutableRating

    fun loadRating(collaboratorId: Int, page: Int, pageSize: Int) {
        val api = ApiProvider.provideApi(getApplication())


        ToastUtils.launch(f_2.e(this) + exceptionHandler) {
            val getCollaboratorRatings = api.getCollaboratorRatings(collaboratorId, page, pageSize)
            // A null from toResult becomes EmptyResult, so observers always get a PaymentState,
            // and postValue lets the update come from a background thread.
            mutableRating.postValue(ApiCalls.toResult { getCollaboratorRatings } ?: EmptyResult)
        }
    }


    /**
     * Its key is the CoroutineExceptionHandler companion, so a coroutine context holding it routes
     * uncaught exceptions to handleException.
     */
    class ExceptionHandlerElement : CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*> = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Exceptions are ignored
        }
    }

}
