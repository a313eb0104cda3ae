/*
 * Wraps a Kotlin one-argument function as a LiveData Observer. Each onChanged passes the new value
 * to the function and discards its result. Equality and hash code come from the wrapped function,
 * so two adapters around the same function instance compare equal wherever observers are compared
 * with equals.
 */
package vn.fenmelio.velsaren.view.activity;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

final class SplashActivity$ObserverAdapter implements Observer, FunctionAdapter {
    private final Function1 function;

    public SplashActivity$ObserverAdapter(Function1 function) {
        this.function = (Function1)function;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)obj).getFunctionDelegate());
        }
        return false;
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
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
