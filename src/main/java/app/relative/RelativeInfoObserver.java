/*
 * Passes LiveData values from the relative info screen to RelativeInfoFragment, either as an error
 * or as the save result.
 */
package app.relative;

import androidx.lifecycle.Observer;

import vn.fenmelio.velsaren.view.relative.RelativeInfoFragment;

public final class RelativeInfoObserver implements Observer {
    public final RelativeInfoFragment fragment;
    public final int index;

    public RelativeInfoObserver(RelativeInfoFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.index;
        RelativeInfoFragment fragment = this.fragment;
        // Index 0 casts to Throwable; every other index casts to Boolean, and a value of another
        // type throws ClassCastException.
        switch (i) {
            case 0:
                RelativeInfoFragment.dispatchError(fragment, (Throwable) obj);
                return;
            default:
                RelativeInfoFragment.dispatchSaveResult(fragment, (Boolean) obj);
                return;
        }
    }
}
