/*
 * Waits seven seconds, then casts the holder's fragment to StatusFragment and closes it.
 */
package payment2

import kotlinx.coroutines.delay

private suspend fun delayedHideTask(holder: PaymentStatusCallback) {
    delay(7000)
    val statusFragment = holder.fragment as StatusFragment
    statusFragment.close()
}
