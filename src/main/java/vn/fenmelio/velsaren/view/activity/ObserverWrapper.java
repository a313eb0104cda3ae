/*
 * Adapts a Kotlin Function1 to a LiveData Observer by passing each delivered value to the
 * function. Equality and hash code come from the wrapped function, so wrappers around the same
 * function count as one observer.
 */
package vn.fenmelio.velsaren.view.activity;

import androidx.lifecycle.Observer;

import java.util.Objects;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

final class ObserverWrapper implements Observer, FunctionAdapter {
    private final Function1 function;

    public ObserverWrapper(Function1 function) {
        super();
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only an Observer that is also a FunctionAdapter can be equal; e.g. two wrappers around
        // NoOpBooleanHandler.INSTANCE are equal.
        return obj instanceof Observer && obj instanceof FunctionAdapter
                ? Objects.equals(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate())
                : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }
}
