/*
 * A one-argument function that accepts a Boolean and does nothing, shared through a single
 * INSTANCE to observe LiveData whose values are ignored.
 */
package vn;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class BooleanNoOpFunction extends Lambda implements Function1 {
    public static final BooleanNoOpFunction INSTANCE = new BooleanNoOpFunction();

    public BooleanNoOpFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The generic entry casts the argument to Boolean, so a value of any other type throws
        // ClassCastException before the empty body runs.
        invoke((Boolean) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Boolean bool) {
    }
}
