/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, so lambdas can be passed to
 * observe.
 */
package app.cancel.dialog;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter
{
    private final Function1 function;

    public FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Each change is passed to the function, and its Unit result is dropped.
        this.function.invoke(obj);
    }

    /**
     * Two adapters are equal when they wrap equal functions, so LiveData, which matches observers
     * by equals, treats them as the same observer.
     */
    public final boolean equals(Object other) {
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    public final int hashCode() {
        // The hash follows the wrapped function, which keeps it consistent with equals.
        return getFunctionDelegate().hashCode();
    }
}//end class FunctionObserver
