/*
 * A one-argument Kotlin function object whose Throwable overload does nothing, so errors passed to
 * the shared instance are discarded and Unit is returned.
 */
package app.location.province;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorIgnorer extends Lambda implements Function1 {
    public static final ErrorIgnorer instance = new ErrorIgnorer();

    public ErrorIgnorer() {
        super(1);
    }

    public final void invoke(Throwable throwable) {
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }
}
