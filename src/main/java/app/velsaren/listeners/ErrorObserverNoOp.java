/*
 * A single shared function of one argument that casts an error value to Throwable, ignores it and
 * returns Unit; CalendarDialog observes its error LiveData with it.
 */
package app.velsaren.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorObserverNoOp extends Lambda implements Function1 {
    public static final ErrorObserverNoOp INSTANCE = new ErrorObserverNoOp();

    public ErrorObserverNoOp() {
        super(1);
    }

    @Override
    public Object invoke(Object error) {
        invoke((Throwable) error);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable error) {
    }
}
