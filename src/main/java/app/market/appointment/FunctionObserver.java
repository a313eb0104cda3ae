package app.market.appointment;

import androidx.lifecycle.Observer;

import og.l_2;

import pg.f_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a function object to a LiveData Observer. Equality and hash follow the wrapped function,
 * so two wrappers around the same function count as the same observer.
 */
final class FunctionObserver implements Observer<Object>, f_2 {
    private final l_2 function;

    public FunctionObserver(l_2 function2) {
        Intrinsics.checkNotNullParameter(function2, "function");
        this.function = function2;
    }

    @Override
    public final dg.a_2 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof Observer) && (other instanceof f_2) && Intrinsics.areEqual(getFunctionDelegate(), ((f_2) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
