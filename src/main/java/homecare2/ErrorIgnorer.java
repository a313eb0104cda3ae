/*
 * A Kotlin one-argument function object that takes a Throwable and does nothing, returning Unit;
 * the shared INSTANCE serves as a discard-all error observer.
 */
package homecare2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorIgnorer extends Lambda
        implements Function1 {
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    public ErrorIgnorer() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((Throwable) value);
        return Unit.INSTANCE;
    }

    // Errors are ignored.
    public final void invoke(Throwable it) {
    }
}
