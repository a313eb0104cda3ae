/*
 * A singleton one-argument function that ignores the Throwable it receives and returns Unit; the
 * fragment wraps it as its error observer.
 */
package app.patientselection;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpThrowableObserver extends Lambda implements Function1 {
    public static final NoOpThrowableObserver INSTANCE;

    public final void invoke(Throwable error) {}

    static {
        INSTANCE = new NoOpThrowableObserver();
    }

    public NoOpThrowableObserver() {
        super(1);
    }

    /**
     * Untyped entry point; the cast rejects a non-Throwable argument.
     */
    @Override
    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }
}
