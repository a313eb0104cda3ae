/*
 * Wraps a Kotlin one-argument function as an AndroidX LiveData Observer for ProvinceStepFragment's
 * province-list and error streams. onChanged forwards each value to the function unchanged. equals
 * accepts any Observer that is also a FunctionAdapter and compares the wrapped functions, and
 * hashCode uses the same function, so the two stay consistent.
 */
package elrinix;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class ProvinceFragmentObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    public ProvinceFragmentObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }

    public final Function getFunctionDelegate() {
        return this.function;
    }

    public final boolean equals(Object other) {
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
        } else {
            return false;
        }
    }

    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
