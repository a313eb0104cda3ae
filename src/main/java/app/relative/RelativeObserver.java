/*
 * Delivers the relatives screen's LiveData values to RelativeFragment: the loading flag, errors,
 * and the list of profiles. The stream each instance serves is set by its index.
 */
package app.relative;

import androidx.lifecycle.Observer;

import java.util.List;

import vn.fenmelio.velsaren.view.relative.RelativeFragment;

public final class RelativeObserver implements Observer {
    public final RelativeFragment fragment;
    public final int index;

    public RelativeObserver(RelativeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.index;
        RelativeFragment fragment = this.fragment;
        // Index 0 expects Boolean and 1 expects Throwable; any other index treats the value as the
        // list, so a mismatch throws ClassCastException.
        switch (i) {
            case 0:
                RelativeFragment.dispatchLoading(fragment, (Boolean) obj);
                return;
            case 1:
                RelativeFragment.dispatchError(fragment, (Throwable) obj);
                return;
            default:
                RelativeFragment.dispatchProfiles(fragment, (List) obj);
                return;
        }
    }
}
