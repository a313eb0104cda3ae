/*
 * Forwards publishing and listening to EventBus2, so events sent through either object reach the
 * same subscribers.
 */
package core

import app.event.EventBus2

/** The app's event bus under the name MainActivity uses: the same publisher as EventBus2. */
object RxBus {
    val publisher get() = EventBus2.publisher

    fun publish(event: Any) {
        EventBus2.publisher.onNext(event)
    }

    fun <T> listen(eventType: Class<T>): df.l_2<T> = EventBus2.observe(eventType)
}
