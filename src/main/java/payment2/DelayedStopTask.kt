/*
 * Waits five seconds, then closes the given LifecycleFragment.
 */
package payment2

import kotlinx.coroutines.delay

private suspend fun delayedStopTask(holder: LifecycleFragment) {
    // Cancelling the coroutine during this delay skips the close.
    delay(5000)
    holder.close()
}
