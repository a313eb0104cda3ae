/*
 * A one-argument function object that takes a Throwable from the deposit-status subscription and
 * discards it, returning Unit.
 */
package app.view.deposit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DepositResultErrorCallback extends Lambda implements Function1 {

    public static final DepositResultErrorCallback INSTANCE = new DepositResultErrorCallback();

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public DepositResultErrorCallback() {
        super(1);
    }

    /**
     * Empty body, so an error on the stream changes nothing on screen.
     */
    public final void invoke(Throwable e) {
    }
}
