/*
 * Turns a Kotlin one-argument function into a LiveData Observer: onChanged passes each value
 * straight to the function. Equality and hash code are those of the wrapped function, so it equals
 * any Observer that is also a FunctionAdapter with an equal delegate.
 */
package vn.fenmelio.velsaren.view.pharmacy.history;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

final class StatusObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    public StatusObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        return ((other instanceof Observer) && (other instanceof FunctionAdapter)) ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
