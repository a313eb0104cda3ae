/*
 * Drops clinic-load errors: observeClinicData wraps the shared instance in ObserverWrapper, and
 * invoke only casts its argument to Throwable and returns Unit.
 */
package app.appointment.viewmodel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class ErrorObserver extends Lambda implements Function1 {
    public static final ErrorObserver INSTANCE = new ErrorObserver();

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public ErrorObserver() {
        super(1);
    }

    // Clinic loading errors are ignored on this screen
    public final void invoke(Throwable throwable) {
    }
}
