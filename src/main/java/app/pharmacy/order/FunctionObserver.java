/*
 * Adapts a Kotlin one-argument function into a LiveData Observer: each onChanged value goes
 * straight to the wrapped function and its return value is dropped. Equality and hash code come
 * from the wrapped function, so two wrappers around the same function compare equal.
 */
package app.pharmacy.order;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

import java.util.Objects;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        // Any object that is both an Observer and a FunctionAdapter can be equal, not only another
        // FunctionObserver.
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        } else {
            return Objects.equals(
 getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()
);
        }
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final int hashCode() {
        // The hash is taken directly from the delegate, so the wrapped function must be non-null.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

}
