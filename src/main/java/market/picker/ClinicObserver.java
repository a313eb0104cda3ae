/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, handing each changed value straight
 * to it; equality and hash code come from the wrapped function.
 */
package market.picker;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

import java.util.Objects;

final class ClinicObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    public ClinicObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        // Any object that is both an Observer and a FunctionAdapter qualifies, so another adapter
        // class wrapping an equal function also compares equal.
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Objects.equals(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
