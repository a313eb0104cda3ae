/*
 * Waits five seconds, then passes a new PaymentJsonHandler for the same owner, with
 * JsonCallback.callback, to AppErrorLogger.post.
 */
package payment2

import bootstrap.JsonCallback
import kotlinx.coroutines.delay
import logging.AppErrorLogger

private suspend fun delayedPostTask(handler: PaymentJsonHandler) {
    delay(5000)
    // Only the owner is carried over; the handler that was passed in is not reused.
    val activity = handler.owner
    AppErrorLogger.post(
        PaymentJsonHandler(activity, 0), JsonCallback.callback
    )
}
