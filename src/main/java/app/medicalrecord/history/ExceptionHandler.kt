/*
 * Registers under the standard CoroutineExceptionHandler key so coroutines launched with it route
 * uncaught failures here, where they are discarded.
 */
package app.medicalrecord.history

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionHandler : CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Uncaught coroutine errors are ignored.
        }
}
