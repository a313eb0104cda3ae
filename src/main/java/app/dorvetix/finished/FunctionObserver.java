/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, handing each emitted value
 * straight to that function.
 */
package app.dorvetix.finished;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        // Two observers are equal when they wrap the same function, so a second wrapper of one
        // lambda compares equal to the first. hashCode follows the function so that equal objects
        // also hash alike.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            result = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
