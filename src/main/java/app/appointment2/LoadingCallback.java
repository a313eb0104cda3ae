/*
 * A one-argument callback shared through INSTANCE that casts its value to Boolean and ignores it,
 * letting loading LiveData be observed without any reaction.
 */
package app.appointment2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class LoadingCallback extends Lambda implements Function1 {
    public static final LoadingCallback INSTANCE = new LoadingCallback();

    @Override
    public Object invoke(Object o) {
        invoke((Boolean) o);
        return Unit.INSTANCE;
    }

    public LoadingCallback() {
        super(1);
    }

    public final void invoke(Boolean isLoading) {}
}
