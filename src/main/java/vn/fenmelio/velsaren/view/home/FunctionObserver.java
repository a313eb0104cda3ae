package vn.fenmelio.velsaren.view.home;

import androidx.lifecycle.Observer;

import java.util.Objects;

import og.l_2;

import pg.f_2;

// Adapts a function to a LiveData observer
final class FunctionObserver implements Observer, f_2 {
    private final l_2 function;

    public FunctionObserver(l_2 function) {
        this.function = function;
    }

    /**
     * Equality follows the wrapped function. Two wrappers of one function count as the same
     * observer to LiveData.
     */
    @Override
    public final boolean equals(Object o) {
        return o instanceof Observer && o instanceof f_2 ? Objects.equals(getFunctionDelegate(), ((f_2) o).getFunctionDelegate())
                : false;
    }

    @Override
    public final dg.a_2 getFunctionDelegate() {
        return function;
    }

    @Override
    public final int hashCode() {
        // Matches equals. A null function throws here.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object o) {
        function.invoke(o);
    }
}
