/*
 * Defines a coroutine exception handler that discards any exception reaching it, so coroutines
 * using it fail without crashing the app or logging anything.
 */
package app.deleteaccount

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

internal class SilentExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // discard exception
    }
}
