/*
 * Singleton no-op Throwable handler; LocationViewModel.fetchServices passes it as the error
 * callback, so a failed services request leaves the last published list in place.
 */
package app.divider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DiscardFailure extends Lambda implements Function1 {

    public static final DiscardFailure INSTANCE = new DiscardFailure();

    public DiscardFailure() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th2) {
    }
}
