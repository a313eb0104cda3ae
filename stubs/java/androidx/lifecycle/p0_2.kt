// Alias of the block of androidx.lifecycle.PausingDispatcherKt.whenStateAtLeast (R8-renamed p0): built from
// (lifecycle, minState, block, continuation), it runs block while lifecycle is at least minState.
package androidx.lifecycle

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("DEPRECATION", "UNUSED_PARAMETER")
fun p0_2(
    lifecycle: Lifecycle,
    minState: Lifecycle.State,
    block: suspend CoroutineScope.() -> Any?,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Any? = { lifecycle.whenStateAtLeast(minState, block) }
