/*
 * A singleton one-argument function that ignores the Boolean it receives and returns Unit; the
 * fragment wraps it as its loading observer.
 */
package app.patientselection;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpBooleanObserver extends Lambda implements Function1 {
    public static final NoOpBooleanObserver INSTANCE;

    public final void invoke(Boolean isLoading) {}

    static {
        INSTANCE = new NoOpBooleanObserver();
    }

    public NoOpBooleanObserver() {
        super(1);
    }

    /**
     * Untyped entry point; the cast rejects a non-Boolean argument.
     */
    @Override
    public Object invoke(Object p1) {
        invoke((Boolean) p1);
        return Unit.INSTANCE;
    }
}
