/*
 * Function1 that takes a Boolean and does nothing; OTPActivity observes the code check's loading
 * state through its shared INSTANCE and ignores it.
 */
package vn.fenmelio.velsaren.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpBooleanHandler extends Lambda implements Function1 {
    public static final NoOpBooleanHandler INSTANCE = new NoOpBooleanHandler();

    public NoOpBooleanHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        // A non-Boolean argument fails this cast with ClassCastException.
        this.invoke((Boolean) arg);
        return Unit.INSTANCE;
    }

    public final void invoke(Boolean value) {
    }
}
