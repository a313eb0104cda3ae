package app.healthprofile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A callback that takes a Throwable, ignores it and returns Unit.INSTANCE.
 */
final class NoOpThrowableCallback extends Lambda implements Function1 {
    public static final NoOpThrowableCallback instance = new NoOpThrowableCallback();

    /**
     * Casts the parameter to Throwable, so any other type throws ClassCastException.
     */
    @Override
    public Object invoke(Object param) {
        invoke((Throwable) param);
        return Unit.INSTANCE;
    }

    public NoOpThrowableCallback() {
        super(1);
    }

    public final void invoke(Throwable obj) {
    }
}
