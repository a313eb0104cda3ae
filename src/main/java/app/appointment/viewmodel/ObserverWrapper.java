package app.appointment.viewmodel;

import androidx.lifecycle.Observer;

import og.l_2;

import pg.f_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a function to a LiveData observer, with equality based on the wrapped function.
 */
final class ObserverWrapper implements Observer, f_2 {
    private final l_2 function;

    public ObserverWrapper(l_2 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    /**
     * Two wrappers around the same function compare equal, so observer lookup and removal treat
     * them as one observer.
     */
    @Override
    public final boolean equals(Object o) {
        return o instanceof Observer && o instanceof f_2
                ? Intrinsics.areEqual(getFunctionDelegate(), ((f_2) o).getFunctionDelegate())
                : false;
    }

    @Override
    public final dg.a_2 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object o) {
        this.function.invoke(o);
    }
}
