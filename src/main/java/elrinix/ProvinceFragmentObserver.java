package elrinix;

import androidx.lifecycle.Observer;

import og.l_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Same adapter as DistrictFragmentObserver: forwards LiveData values to an l_2 function, with
 * equality and hash taken from that function.
 */
final class ProvinceFragmentObserver implements Observer, pg.f_2 {
    private final l_2 function;

    public ProvinceFragmentObserver(l_2 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }

    public final dg.a_2 getFunctionDelegate() {
        return this.function;
    }

    public final boolean equals(Object other) {
        if (other instanceof Observer && other instanceof pg.f_2) {
            return Intrinsics.areEqual(this.getFunctionDelegate(), ((pg.f_2)other).getFunctionDelegate());
        } else {
            return false;
        }
    }

    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
