package app.ui.dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * k làm gì cả
 */
final class IgnoreThrowable extends Lambda implements Function1 {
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
