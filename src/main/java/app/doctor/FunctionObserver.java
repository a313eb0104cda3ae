package app.doctor;

import androidx.lifecycle.Observer;

import og.l_2;

import pg.f_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a one-argument function to an Observer, each change is passed straight to it.
 */
final class FunctionObserver implements Observer, f_2 {
    private final l_2 function;

    public FunctionObserver(l_2 function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hashCode go by the wrapped function, so two wrappers of the same function
        // count as one observer.
        if (!(obj instanceof Observer) || !(obj instanceof f_2)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((f_2) obj).getFunctionDelegate());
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
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
