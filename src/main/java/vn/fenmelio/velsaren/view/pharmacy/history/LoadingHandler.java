/*
 * Shared one-argument function that accepts a Boolean loading flag and ignores it, returning Unit
 * so it can be wrapped as an observer callback with no effect.
 */
package vn.fenmelio.velsaren.view.pharmacy.history;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class LoadingHandler extends Lambda implements Function1 {
    public static final LoadingHandler INSTANCE = new LoadingHandler();

    public LoadingHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        this.invoke((Boolean) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Boolean it) {
    }
}
