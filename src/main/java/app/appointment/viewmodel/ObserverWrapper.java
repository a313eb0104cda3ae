/*
 * Adapts a Kotlin Function1 into a LiveData Observer, so the fragment's handler classes can
 * observe view-model data. onChanged passes each value straight to the function. Equality and hash
 * follow the wrapped function, so two wrappers around the same function, such as a shared
 * INSTANCE, compare equal.
 */
package app.appointment.viewmodel;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

final class ObserverWrapper implements Observer, FunctionAdapter {
    private final Function1 function;

    public ObserverWrapper(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(Object o) {
        // Any other Observer that is also a FunctionAdapter is compared by its delegate; anything
        // else, null included, is unequal.
        return o instanceof Observer && o instanceof FunctionAdapter
                ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) o).getFunctionDelegate())
                : false;
    }

    @Override
    public final Function getFunctionDelegate() {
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
