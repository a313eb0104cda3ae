/*
 * Wraps a Function1 so it can be registered as a LiveData Observer, passing each new value
 * straight to the function. Equality and hashing follow the wrapped function.
 */
package vn.fenmelio.velsaren.view.home;

import androidx.lifecycle.Observer;

import java.util.Objects;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

// Adapts a function to a LiveData observer
final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object o) {
        // Two adapters around the same function compare equal, which lets LiveData treat them as
        // one observer.
        return o instanceof Observer && o instanceof FunctionAdapter ? Objects.equals(getFunctionDelegate(), ((FunctionAdapter) o).getFunctionDelegate())
                : false;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final int hashCode() {
        // Kept consistent with equals by hashing the same wrapped function.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object o) {
        function.invoke(o);
    }
}
