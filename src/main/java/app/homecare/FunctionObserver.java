/*
 * Wraps a Kotlin one-argument function so it can act as a LiveData Observer, passing each
 * onChanged value straight to that function. Equality and hash code come from the wrapped
 * function, so two wrappers around the same function compare equal and hash alike.
 */
package app.homecare;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    public FunctionObserver(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final boolean equals(Object other) {
        boolean same = false;
        // Equality does not need the other object to be this class. Any Observer that is also a
        // FunctionAdapter is compared by its delegate function.
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }
        if (Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate())) {
            same = true;
        }
        return same;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
