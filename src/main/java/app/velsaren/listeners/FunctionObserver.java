/*
 * Adapts a Kotlin single-argument function to an androidx Observer, so lambdas can be passed
 * straight to LiveData.observe. Equality and hashing follow the wrapped function rather than the
 * wrapper.
 */
package app.velsaren.listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

// Observer that forwards every new value to the wrapped function
final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    public FunctionObserver(Function1 function) {
        // Rejects a null function at construction, so onChanged never has to check it.
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        // Two wrappers count as equal when both are Observer and FunctionAdapter and wrap equal
        // functions, even if they are separate instances.
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing the wrapped function, so equal wrappers always share a hash
        // code.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
