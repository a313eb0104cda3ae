package app.pharmacy.dialog;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

final class ObserverAdapter implements Observer, FunctionAdapter {
    private final Function1 function;

    public ObserverAdapter(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    /**
     * Equal only when the other object is an Observer and a FunctionAdapter wrapping an equal function.
     * hashCode uses the same function, so the two agree.
     */
    public final boolean equals(Object other) {
        return ((other instanceof Observer) && (
                (other instanceof FunctionAdapter) ?
                        Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) :
                        false)
        );
    }

    public final Function getFunctionDelegate() {
        return this.function;
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
