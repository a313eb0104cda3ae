/*
 * Adapts a Function1 into a LiveData Observer that passes each emitted value directly to the
 * function. Equality and hash code follow the wrapped function, so two wrappers around the same
 * function compare equal.
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class LambdaObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    public LambdaObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    public boolean equals(Object other) {
        // Compares only against objects that are both Observer and FunctionAdapter; anything else
        // is unequal even if it wraps the same function.
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

  
  
    public Function getFunctionDelegate() {
        return this.function;
    }

    public int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
