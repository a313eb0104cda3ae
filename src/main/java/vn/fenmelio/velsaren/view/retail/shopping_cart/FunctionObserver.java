/*
 * Adapts a one-argument function into a LiveData Observer: each value delivered to onChanged is
 * passed straight to the wrapped function, and the function's return value is dropped.
 */
package vn.fenmelio.velsaren.view.retail.shopping_cart;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    public FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        // Two adapters are equal when both are function adapters wrapping equal functions, and
        // hashCode uses the same function, so equality and hashing stay consistent when observers
        // are looked up or removed.
        return other instanceof Observer && other instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate()) : false;
    }

    @Override
    public final Function getFunctionDelegate() {
        return (Function)this.function;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object t) {
        this.function.invoke(t);
    }
}
