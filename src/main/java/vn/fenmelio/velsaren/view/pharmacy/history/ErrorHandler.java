/*
 * Shared one-argument function that accepts a Throwable and does nothing with it, returning Unit
 * so it can be wrapped as an observer callback that ignores errors.
 */
package vn.fenmelio.velsaren.view.pharmacy.history;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class ErrorHandler extends Lambda implements Function1 {
    public static final ErrorHandler INSTANCE = new ErrorHandler();

    public ErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        this.invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
    }
}
