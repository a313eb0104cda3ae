package wallet;

import kotlin.jvm.functions.Function1;

/**
 * Relays of app.wallet.WalletViewModel's request callbacks (ActionConsumer 10 to 13): each hands
 * the value to the stored function.
 */
public final class WalletCallbacks {
    private WalletCallbacks() {
    }

    public static void relayLoadResult(Function1 function, Object value) {
        function.invoke(value);
    }

    public static void relayLoadError(Function1 function, Object value) {
        function.invoke(value);
    }

    public static void relayUpdateResult(Function1 function, Object value) {
        function.invoke(value);
    }

    public static void relayUpdateError(Function1 function, Object value) {
        function.invoke(value);
    }
}
