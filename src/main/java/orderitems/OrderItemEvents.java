/*
 * A static helper with no instances; the callback is raw, so its return value is dropped and its
 * argument type goes unchecked here.
 */
package orderitems;

import kotlin.jvm.functions.Function1;

/** Bridge of the merged Rx consumer (ServiceResultConsumer case 23): hands the value to its callback. */
public final class OrderItemEvents {
    private OrderItemEvents() {
    }

    public static void invokeCallbackE(Function1 callback, Object value) {
        callback.invoke(value);
    }
}
