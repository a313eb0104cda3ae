/*
 * Adapts a Kotlin one-argument function to the AndroidX LiveData Observer interface, so
 * DistrictStepFragment can pass its list and error lambdas to LiveData.observe. Each onChanged
 * value goes straight to the wrapped function. Equality and hashing both follow that function, so
 * two wrappers of the same function compare equal.
 */
package elrinix;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class DistrictFragmentObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    public DistrictFragmentObserver(Function1 function) {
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
