/*
 * Stateless Function1 that accepts a Throwable and does nothing; its shared INSTANCE is the error
 * branch of the timer subscription in countFailedAttempt, so a timer error is dropped.
 */
package app.deleteaccount;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpErrorHandler extends Lambda implements Function1 {
    public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

    public NoOpErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
    }
}
