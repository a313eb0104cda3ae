/*
 * A single shared function of one argument that casts a loading value to Boolean, ignores it and
 * returns Unit; CalendarDialog observes its loading LiveData with it, so loading changes have no
 * visible effect.
 */
package app.velsaren.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LoadingObserverNoOp extends Lambda implements Function1 {
    public static final LoadingObserverNoOp INSTANCE = new LoadingObserverNoOp();

    public LoadingObserverNoOp() {
        super(1);
    }

    @Override
    public Object invoke(Object loading) {
        invoke((Boolean) loading);
        return Unit.INSTANCE;
    }

    public final void invoke(Boolean loading) {
    }
}
