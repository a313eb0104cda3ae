/*
 * A one-argument function that accepts a Throwable and does nothing, shared through a single
 * INSTANCE so LiveData error values can be observed and ignored.
 */
package vn;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class ThrowableNoOpFunction extends Lambda implements Function1 {
    public static final ThrowableNoOpFunction INSTANCE = new ThrowableNoOpFunction();

    public ThrowableNoOpFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The generic entry casts its argument to Throwable first, so a value of another type
        // throws ClassCastException instead of being ignored.
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
    }
}
