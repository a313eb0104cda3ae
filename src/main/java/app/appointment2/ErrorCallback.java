/*
 * A one-argument callback shared through INSTANCE that casts its value to Throwable and ignores
 * it, letting error LiveData be observed without any reaction.
 */
package app.appointment2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class ErrorCallback extends Lambda implements Function1 {
    public static final ErrorCallback INSTANCE = new ErrorCallback();

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public ErrorCallback() {
        super(1);
    }

    public final void invoke(Throwable error) {}
}
