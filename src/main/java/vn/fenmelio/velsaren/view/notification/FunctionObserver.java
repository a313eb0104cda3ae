/*
 * Adapts a one-argument Kotlin function into a LiveData Observer by calling it with every value
 * that onChanged receives. Equality and hashing come from the wrapped function, so two wrappers
 * around the same function count as the same observer.
 */
package vn.fenmelio.velsaren.view.notification;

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

    /**
     * Only objects that are both an Observer and a FunctionAdapter can be equal, and only when
     * they wrap an equal function; hashCode uses that same function to stay consistent.
     */
    public final boolean equals(Object obj) {
        return (obj instanceof Observer)
            && (obj instanceof FunctionAdapter)
            ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate())
            : false;
    }

    public final Function getFunctionDelegate() {
        return this.function;
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
