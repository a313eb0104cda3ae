/*
 * Function1 that accepts a Boolean and ignores it; OTPActivity observes the resend view model's
 * loading state through its INSTANCE.
 */
package vn.fenmelio.velsaren.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpLoadingHandler extends Lambda implements Function1 {
    public static final NoOpLoadingHandler INSTANCE = new NoOpLoadingHandler();

    public NoOpLoadingHandler() {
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
