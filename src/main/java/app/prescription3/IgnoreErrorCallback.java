/*
 * Supplies a shared one-argument Kotlin function that accepts a Throwable, does nothing with it,
 * and returns Unit.
 */
package app.prescription3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IgnoreErrorCallback extends Lambda implements Function1 {
    public static final IgnoreErrorCallback instance = new IgnoreErrorCallback();

    @Override
    public Object invoke(Object p1) {
        // A non-Throwable argument fails this cast with ClassCastException.
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    public IgnoreErrorCallback() {
        super(1);
    }

    public final void invoke(Throwable throwable) {
    }
}
