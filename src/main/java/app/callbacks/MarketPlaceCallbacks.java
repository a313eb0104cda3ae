/*
 * Four static methods share one body: each invokes the given Function1 with the value and discards
 * what it returns, so a null callback throws NullPointerException. The private constructor keeps
 * the class from being instantiated.
 */
package app.callbacks;

import kotlin.jvm.functions.Function1;

/**
 * Consumer callbacks of the marketplace requests, as the shared dispatcher reaches them: each
 * hands the value to its callback.
 */
public final class MarketPlaceCallbacks {
    private MarketPlaceCallbacks() {
    }

    public static void acceptCallbackOne(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void acceptCallbackTwo(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void acceptCallbackThree(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public static void acceptCallbackFour(Function1 callback, Object value) {
        callback.invoke(value);
    }
}
