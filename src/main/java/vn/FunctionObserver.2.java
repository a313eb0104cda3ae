/*
 * Wraps a Kotlin one-argument function as a LiveData Observer and passes each changed value to it.
 * Equality and hash code both come from the wrapped function, so two wrappers around the same
 * function count as the same observer.
 */
package vn;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function1 into a lifecycle Observer.
 */
final class FunctionObserver implements Observer, FunctionAdapter {

    private final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // The other object must be both an Observer and a FunctionAdapter. Then the two are equal
        // when their delegates are equal under Intrinsics.areEqual, which also accepts nulls.
        return (other instanceof Observer) && (other instanceof FunctionAdapter) ?
                Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
