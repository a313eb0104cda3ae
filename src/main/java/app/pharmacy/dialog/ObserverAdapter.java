package app.pharmacy.dialog;

import androidx.lifecycle.m0_2;
import kotlin.jvm.internal.Intrinsics;

final class ObserverAdapter implements m0_2, pg.f_2 {
    private final og.l_2 function;

    public ObserverAdapter(og.l_2 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    /**
     * Equal only when the other object is an m0_2 and a pg.f_2 wrapping an equal function.
     * hashCode uses the same function, so the two agree.
     */
    public final boolean equals(Object other) {
        return ((other instanceof m0_2) && (
                (other instanceof pg.f_2) ?
                        Intrinsics.areEqual(getFunctionDelegate(), ((pg.f_2) other).getFunctionDelegate()) :
                        false)
        );
    }

    public final dg.a_2 getFunctionDelegate() {
        return this.function;
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
