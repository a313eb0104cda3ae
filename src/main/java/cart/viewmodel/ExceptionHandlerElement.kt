/*
 * A coroutine exception handler whose handler does nothing, so any failure it receives is dropped
 * without being reported.
 */
package cart.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

class ExceptionHandlerElement : CoroutineExceptionHandler {
    /**
     * Returning the standard key lets a coroutine context find this element as its exception
     * handler.
     */
    override val key: CoroutineContext.Key<*>
        get() = CoroutineExceptionHandler

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Failures of the launched coroutine are ignored.
    }
}
