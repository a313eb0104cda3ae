/*
 * One shared function that accepts an error value and does nothing with it; its bridging invoke
 * casts to Throwable, so any other value throws ClassCastException.
 */
package vn.fenmelio.velsaren.view.blood_donation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IgnoreErrorHandler extends Lambda implements Function1 {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    public IgnoreErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    // Errors are ignored.
    public final void invoke(Throwable th) {
    }
}
