package app.healthprofile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A callback that takes a Boolean, ignores it and returns Unit.INSTANCE.
 */
final class NoOpBooleanCallback extends Lambda implements Function1 {
    public static final NoOpBooleanCallback instance = new NoOpBooleanCallback();

    /**
     * Casts the parameter to Boolean, so any other type throws.
     */
    @Override
    public Object invoke(Object param) {
        invoke((Boolean) param);
        return Unit.INSTANCE;
    }

    public NoOpBooleanCallback() {
        super(1);
    }

    public final void invoke(Boolean bool) {
    }
}
