package vn.fenmelio.velsaren.view.pharmacy.history;

import androidx.lifecycle.Observer;

import og.l_2;

import pg.f_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a function to a LiveData observer, passing each emitted value through unchanged.
 */
final class PrescriptionObserver implements Observer, f_2 {
    private final l_2 function;

    public PrescriptionObserver(l_2 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final dg.a_2 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hashCode both depend only on the wrapped function, so two wrappers of one
        // function count as the same observer.
        return ((other instanceof Observer) && (other instanceof f_2)) ? Intrinsics.areEqual(this.getFunctionDelegate(), ((f_2) other).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
