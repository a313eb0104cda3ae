/*
 * Fetches the current BriveVel service invoice id once and publishes the outcome as a PaymentState
 * through state.
 */
package brivevel.check

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ApiProvider
import app.result.EmptyResult
import app.result.PaymentState
import app.core.ResultUnwrapper.safeApiCall
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CheckBriveVelViewModel(app: Application) : AndroidViewModel(app) {

  private val mutableState = MutableLiveData<PaymentState>()
  val state: LiveData<PaymentState> = mutableState

  private val exceptionHandler = ExceptionHandler()

  /**
   * Waits 300 ms, then calls the API. A missing mkServiceInvId becomes 0L, and a null result from
   * safeApiCall is published as EmptyResult on viewModelScope's main thread.
   */
  fun runCheck() {
    viewModelScope.launch(exceptionHandler) {
      delay(300)
      val currentCall = safeApiCall {
        ApiProvider.provideApi(getApplication())
            .getCurrentBriveVel().mkServiceInvId ?: 0L
      }
      mutableState.value = currentCall ?: EmptyResult
    }
  }

  /**
   * Swallows every uncaught failure from runCheck, so state keeps its previous value and the app
   * does not crash.
   */
  private class ExceptionHandler : CoroutineExceptionHandler {
    override val key: CoroutineContext.Key<*> = CoroutineExceptionHandler.Key

    override fun handleException(context: CoroutineContext, exception: Throwable) = Unit
  }
}
