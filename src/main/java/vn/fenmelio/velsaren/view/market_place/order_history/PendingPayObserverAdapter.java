package vn.fenmelio.velsaren.view.market_place.order_history;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import java.util.Objects;

import og.l_2;

import pg.f_2;

/**
 * Wraps a function object as a LiveData Observer; two wrappers are equal when they hold equal
 * delegates.
 */
final class PendingPayObserverAdapter implements Observer, f_2 {
    private final l_2 function;

    public PendingPayObserverAdapter(@NonNull l_2 function) {
        this.function = function;
    }

    /**
     * Equality and hashCode both use only the delegate, which keeps them consistent for observer
     * lookups.
     */
    public final boolean equals(final Object obj) {
        return obj instanceof Observer && obj instanceof f_2 &&
                Objects.equals(this.getFunctionDelegate(), ((f_2) obj).getFunctionDelegate());
    }

    @Override
    @NonNull
    public final dg.a_2 getFunctionDelegate() {
        return this.function;
    }

    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    public final void onChanged(final Object o) {
        this.function.invoke(o);
    }
}
