/*
 * Adapts a Kotlin Function1 to a LiveData Observer, passing each onChanged value straight to the
 * function. Equality and hash code follow the wrapped function, so two adapters around the same
 * function are equal.
 */
package app.patientselection;

import androidx.lifecycle.Observer;

import app.util.Intrinsics;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

final class ObserverAdapter implements Observer, FunctionAdapter {
    private final Function1 function;

    public ObserverAdapter(Function1 function) {
        Intrinsics.checkParameterNotNull(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        // Only another Observer that is also a FunctionAdapter can match, and then only if its
        // delegate equals this one's.
        return (other instanceof Observer && (other instanceof FunctionAdapter))
                ? Intrinsics.safeEquals(
                getFunctionDelegate(),
                ((FunctionAdapter) other).getFunctionDelegate())
                : false;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object p0) {
        function.invoke(p0);
    }
}
