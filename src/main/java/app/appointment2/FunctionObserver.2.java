package app.appointment2;

import androidx.lifecycle.Observer;

import og.l_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a function to a LiveData Observer; equality and hash follow the wrapped function, so two
 * wrappers of one function match.
 */
final class FunctionObserver implements Observer, pg.f_2 {
    private final l_2 function;

    public FunctionObserver(l_2 function) {
        this.function = function;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof Observer && o instanceof pg.f_2
                ? Intrinsics.areEqual(getFunctionDelegate(), ((pg.f_2) o).getFunctionDelegate()) : false;
    }

    @Override
    public final dg.a_2 getFunctionDelegate() {
        return function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object o) {
        function.invoke(o);
    }
}
