package app.ui.dialog;

import functions.UnaryFunction;
import lambdas.BaseLambda;
import kotlin.Unit;

/**
 * k làm gì cả
 */
final class IgnoreThrowable extends BaseLambda implements UnaryFunction {
    public static final IgnoreThrowable INSTANCE;

    /**
     * Error handler for the tracking request. It drops every Throwable.
     */
    public final void invoke(Throwable error) {
    }

    public IgnoreThrowable() {
        super(1);
    }

    static {
        IgnoreThrowable instance = new IgnoreThrowable();
        INSTANCE = instance;
    }

    @Override
    public Object invoke(Object value) {
        // A non-Throwable value throws ClassCastException. The result is always
        // Unit.INSTANCE.
        this.invoke((Throwable) value);
        return Unit.INSTANCE;
    }
}
