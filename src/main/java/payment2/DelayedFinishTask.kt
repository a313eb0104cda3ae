/*
 * Waits five seconds, then casts the holder's fragment to LifecycleFragment and closes it.
 */
package payment2

import kotlinx.coroutines.delay

private suspend fun delayedFinishTask(holder: PaymentStatusCallback) {
    // If the coroutine is cancelled during this delay, close is never called.
    delay(5000)
    val lifecycleOwner = holder.fragment as LifecycleFragment
    lifecycleOwner.close()
}
