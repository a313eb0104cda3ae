/*
 * Launches block in scope with context added and the default start mode, and returns the Job so
 * that callers can cancel it or join it.
 */
package coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Launches a coroutine block in the scope, on the given context (mask 2: default start). */
object CoroutineStarter {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context, block = block)
}
