/*
 * A one-argument Kotlin function object that receives a Throwable from the balance subscription
 * and discards it, returning Unit.
 */
package app.view.deposit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BalanceErrorCallback extends Lambda implements Function1 {

    public static final BalanceErrorCallback INSTANCE = new BalanceErrorCallback();

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public BalanceErrorCallback() {
        super(1);
    }

    /**
     * Empty body, so a stream error leaves the balance views exactly as last set.
     */
    public final void invoke(Throwable e) {
    }
}
