/*
 * A shared do-nothing error callback: it accepts a throwable, ignores it and returns Unit, so
 * errors on the login-success subscription are dropped silently.
 */
package vn.fenmelio.velsaren.view.retail.shopping_cart;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class ThrowableIgnorer extends Lambda implements Function1 {
    public static final ThrowableIgnorer INSTANCE = new ThrowableIgnorer();

    public ThrowableIgnorer() {
        super(1);
    }

    public final void invoke(Throwable it) {
    }

    @Override
    public Object invoke(Object code) {
        invoke((Throwable) code);
        return Unit.INSTANCE;
    }
}
