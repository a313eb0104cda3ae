/*
 * Function1 that takes a Throwable and does nothing; OTPActivity.startCountdown passes timer
 * errors to its shared INSTANCE.
 */
package vn.fenmelio.velsaren.view.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpErrorHandler extends Lambda implements Function1 {
    public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

    public NoOpErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        // Unit is returned, as Kotlin callers of Function1 expect.
        this.invoke((Throwable) arg);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
    }
}
