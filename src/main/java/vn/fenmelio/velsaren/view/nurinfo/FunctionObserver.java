/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each value delivered to onChanged
 * is passed straight to the wrapped function, whose result is discarded, and the adapter exposes
 * that function as its delegate.
 */
package vn.fenmelio.velsaren.view.nurinfo;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    /**
     * Equal only to another observer adapter wrapping an equal function, which keeps equals
     * consistent with hashCode below.
     */
    @Override
    public final boolean equals(Object v) {
        return (v instanceof Observer)
                && (v instanceof FunctionAdapter)
                ?
                Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter)v).getFunctionDelegate()) :
                false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
