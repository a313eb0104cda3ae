/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, so each onChanged value is
 * passed straight to the wrapped function. Equality and hash code follow the wrapped function, so
 * two adapters around the same function compare equal.
 */
package homecare2;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    public FunctionObserver(final Function1 function) {
        super();
        this.function = function;
    }

    @Override
    public final boolean equals(final Object object) {
        // Any Observer that is also a FunctionAdapter matches when its delegate equals this one's;
        // the instanceof checks also reject null.
        if (object instanceof Observer && object instanceof FunctionAdapter) {
            return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) object).getFunctionDelegate());
        } else {
            return false;
        }
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(final Object o) {
        this.function.invoke(o);
    }
}
