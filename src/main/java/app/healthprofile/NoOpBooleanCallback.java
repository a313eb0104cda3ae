package app.healthprofile;

import kotlin.Unit;

/**
 * A callback that takes a Boolean, ignores it and returns Unit.INSTANCE.
 */
final class NoOpBooleanCallback extends pg.j_2 implements og.l_2 {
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
