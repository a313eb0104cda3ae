/*
 * Wraps a one-argument Kotlin function as a LiveData Observer, forwarding each value to it.
 * Equality and hash code follow the wrapped function, so two wrappers around the same function are
 * equal.
 */
package vn;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

final class BookingObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    public BookingObserver(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Accepts any object that is both an Observer and a FunctionAdapter, not only this class,
        // and compares their delegate functions.
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual((Object) getFunctionDelegate(), (Object) ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        // Uses the delegate's hash so it agrees with equals.
        return getFunctionDelegate().hashCode();
    }
}
