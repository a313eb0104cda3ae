/*
 * Drops the clinic loading flag: observeClinicData wraps the shared instance, and invoke casts
 * each value to Boolean, does nothing, and returns Unit.
 */
package app.appointment.viewmodel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class LoadingObserver extends Lambda implements Function1 {
    public static final LoadingObserver INSTANCE = new LoadingObserver();

    @Override
    public Object invoke(Object o) {
        invoke((Boolean) o);
        return Unit.INSTANCE;
    }

    public LoadingObserver() {
        super(1);
    }

    // The loading state is not shown on this screen
    public final void invoke(Boolean loading) {
    }
}
