/*
 * Fetches Payme info as a coroutine block, so callers can pass it straight to a scope. run calls
 * the warm-up endpoint through safeApi and reports every result kind to onComplete, which may be
 * null. An exception thrown inside run, including a failed cast of the success value, shows a
 * toast and reports an ErrorResult carrying the exception message.
 */
package app.payment5

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import api2.ApiProvider
import app.attrs.showToastMessage
import app.core.safeApi
import app.result.EmptyResult
import app.result.ErrorResult
import app.result.LoadingResult
import app.result.NetworkErrorResult
import app.result.PaymentState
import app.result.SuccessResult
import vn.fenmelio.velsaren.payment.model.PaymeInfo

class PaymeResultCoroutine(
    private val context: Context,
    private val onComplete: ((PaymentState) -> Unit)? = null, completion: Any? = null
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; invoking this only runs the request.
     */
    override suspend fun invoke(p1: CoroutineScope) = run()

    suspend fun run() { try {
    when (val result = safeApi {
        ServiceWarmUpCoroutine(ApiProvider.provideApi(context.applicationContext))
    }) {
        EmptyResult -> onComplete?.invoke(EmptyResult)
        NetworkErrorResult -> onComplete?.invoke(NetworkErrorResult)
        LoadingResult -> onComplete?.invoke(LoadingResult)
        is ErrorResult -> onComplete?.invoke(ErrorResult(result.data, result.code, result.message))
        is SuccessResult -> {
            // A value that isn't PaymeInfo throws here and lands in the catch below.
            val info = result.value as PaymeInfo
            onComplete?.invoke(SuccessResult(info))
        }
        else -> Unit
    }
} catch (e: Exception) {
    context.showToastMessage(e.message)
    onComplete?.invoke(ErrorResult("", "", e.message.toString()))
} }
}
