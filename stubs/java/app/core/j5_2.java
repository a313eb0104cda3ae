// Alias of io.reactivex.internal.functions.Functions (renamed): c = EMPTY_ACTION, the no-op completion.
package app.core;

public final class j5_2 {
    public static final jf.c_2 c = () -> {
    };

    private j5_2() {
    }
}
