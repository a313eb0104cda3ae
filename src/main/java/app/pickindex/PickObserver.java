/*
 * Routes LiveData values to a PickTopIndexFragment by type: 0 passes a loaded list, 1 a
 * saved-selection list, and any other type a Throwable.
 */
package app.pickindex;

import androidx.lifecycle.Observer;

import java.util.List;

import vn.fenmelio.velsaren.view.medicalrecord.pick.PickTopIndexFragment;

public final class PickObserver implements Observer {
    public final int type;
    public final PickTopIndexFragment fragment;

    public PickObserver(PickTopIndexFragment pickTopIndexFragment, int type) {
        this.type = type;
        this.fragment = pickTopIndexFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        PickTopIndexFragment pickTopIndexFragment = this.fragment;
        // Each value is cast without a check, so a value of another type throws ClassCastException
        // here.
        switch (type) {
            case 0:
                PickTopIndexFragment.accessItemsLoaded(pickTopIndexFragment, (List) obj);
                return;
            case 1:
                PickTopIndexFragment.accessSelectionSaved(pickTopIndexFragment, (List) obj);
                return;
            default:
                PickTopIndexFragment.accessLoadError(pickTopIndexFragment, (Throwable) obj);
                return;
        }
    }
}
