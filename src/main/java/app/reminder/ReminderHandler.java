/*
 * Four static forwarders. Each calls the given callback with the emitted value and drops what it
 * returns; they differ only in name, so each reminder request keeps its own entry point.
 */
package app.reminder;

import kotlin.jvm.functions.Function1;

/**
 * Static forwarders of the reminder requests' callbacks (ConsumerDispatcher selectors 19 to 22):
 * each hands the emitted value to the callback it was made with.
 */
public final class ReminderHandler {
    public static void dispatchFirst(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void dispatchSecond(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void dispatchThird(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void dispatchFourth(Function1 callback, Object value) {
        callback.invoke(value);
    }
}
