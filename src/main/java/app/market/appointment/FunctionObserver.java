/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, calling it with each value that
 * observer receives. The appointment sheet wraps its success and error handlers this way.
 */
package app.market.appointment;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer<Object>, FunctionAdapter {
    private final Function1 function;

    public FunctionObserver(Function1 function2) {
        Intrinsics.checkNotNullParameter(function2, "function");
        this.function = function2;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }

    /**
     * Equality and hash code follow the wrapped function, so two wrappers of one function compare
     * equal and hash alike.
     */
    @Override
    public final boolean equals(Object other) {
        return (other instanceof Observer) && (other instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
