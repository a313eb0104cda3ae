package app.divider;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a function object to a LiveData Observer.
 */
final class FunctionObserver implements Observer, pg.f_2 {
    private final og.l_2 function;

    public FunctionObserver(og.l_2 function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers around the same function
     * count as the same observer when adding or removing.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof pg.f_2)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((pg.f_2) obj).getFunctionDelegate());
        }
        return false;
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
