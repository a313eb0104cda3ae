/*
 * Adapts a Kotlin one-argument function into a LiveData Observer: each onChanged value is handed
 * to the function. Equality and hash code follow the wrapped function, so two wrappers of the same
 * function compare equal.
 */
package app.doctor;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    public FunctionObserver(Function1 function1) {
        // Rejects a null function at construction, so onChanged and hashCode can call it without
        // checks.
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final boolean equals(Object obj) {
        // The other object must be both an Observer and a FunctionAdapter; only then are the two
        // delegates compared, with null-safe equality.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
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
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
