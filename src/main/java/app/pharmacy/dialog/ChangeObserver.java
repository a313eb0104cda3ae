/*
 * Adapts a one-argument Kotlin function to a LiveData Observer, so each onChanged value is passed
 * straight to that function.
 */
package app.pharmacy.dialog;

import androidx.lifecycle.Observer;

import app.util.Intrinsics;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

final class ChangeObserver implements Observer, FunctionAdapter {
    private final Function1 callback;

    public ChangeObserver(Function1 function) {
        Intrinsics.checkParameterNotNull(function, "function");
        this.callback = function;
    }

    /**
     * Equality and hashCode both use the wrapped function, so two observers around the same
     * function count as equal; anything that is not both an Observer and a FunctionAdapter is
     * unequal.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.safeEquals(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    public final Function getFunctionDelegate() {
        return this.callback;
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}
