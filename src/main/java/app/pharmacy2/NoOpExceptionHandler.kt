package app.pharmacy2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Used as the coroutine context for launched loads, so their failures neither crash the app nor
 * reach observers.
 */
class NoOpExceptionHandler : CoroutineExceptionHandler {
    override val key: CoroutineContext.Key<*> = CoroutineExceptionHandler

    // Exceptions thrown by the launched requests are ignored.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
