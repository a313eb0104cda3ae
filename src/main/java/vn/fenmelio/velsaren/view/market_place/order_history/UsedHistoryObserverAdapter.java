/*
 * Wraps a Kotlin one-argument function as a LiveData Observer: onChanged passes each delivered
 * value, which may be null, to the function and ignores its result.
 */
package vn.fenmelio.velsaren.view.market_place.order_history;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import java.util.Objects;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

final class UsedHistoryObserverAdapter implements Observer, FunctionAdapter {
    private final Function1 function;

    public UsedHistoryObserverAdapter(@NonNull Function1 function) {
        this.function = function;
    }

    /**
     * Two adapters are equal when both are Observer and FunctionAdapter and wrap equal functions,
     * and hashCode follows the same function.
     */
    public final boolean equals(final Object obj) {
        return obj instanceof Observer && obj instanceof FunctionAdapter &&
                Objects.equals(this.getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    @NonNull
    public final Function getFunctionDelegate() {
        return this.function;
    }

    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    public final void onChanged(final Object o) {
        this.function.invoke(o);
    }
}
