/*
 * Wraps a one-argument Kotlin function as a LiveData Observer and forwards each emitted value to
 * it. Equality and hashing follow the wrapped function, so two wrappers of the same function count
 * as the same observer.
 */
package vn.fenmelio.velsaren.view.retail.shopping_cart.book_order_product;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

import app.util.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {

    private final Function1 function;

    public FunctionObserver(Function1 function) {
        Intrinsics.checkParameterNotNull(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        // Any object that is both an Observer and a FunctionAdapter is compared by its delegate;
        // anything else is unequal.
        return (other instanceof Observer) && (other instanceof FunctionAdapter)
                ? Intrinsics.safeEquals(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate())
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
    public final void onChanged(Object obj) {
        // The function's return value is discarded.
        this.function.invoke(obj);
    }
}
