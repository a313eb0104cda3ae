/*
 * A shared, stateless error callback for the login-success subscription: it accepts any Throwable,
 * discards it and returns Unit.
 */
package vn.fenmelio.velsaren.view.get_sample;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorHandler extends Lambda implements Function1  {

    public static final ErrorHandler INSTANCE = new ErrorHandler();
    public ErrorHandler() {
        super(1);
    }

    public final void invoke(Throwable it) {
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable)o);
        return Unit.INSTANCE;
    }
}
