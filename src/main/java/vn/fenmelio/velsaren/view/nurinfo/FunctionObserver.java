package vn.fenmelio.velsaren.view.nurinfo;

import androidx.lifecycle.Observer;

import dg.a_2;

import og.l_2;

import pg.f_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a single-argument function to a LiveData Observer. Two wrappers around the same function
 * compare equal and share a hash code.
 */
final class FunctionObserver implements Observer, f_2 {
    private final l_2 function;

    public FunctionObserver(l_2 function) {
        this.function = function;
    }

    @Override
    public final a_2 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    @Override
    public final boolean equals(Object v) {
        return (v instanceof Observer)
                && (v instanceof f_2)
                ?
                Intrinsics.areEqual(getFunctionDelegate(), ((f_2)v).getFunctionDelegate()) :
                false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
