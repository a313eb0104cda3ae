/*
 * Forwards each LiveData value to FamiliarHospitalFragment, with the handler fixed by the index
 * given at construction. Index 0 casts the value to List for forwardClinicsLoaded, 1 goes to
 * forwardFavoriteChanged, and any other index goes to forwardFavoriteRemoved.
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;

import java.util.List;

public final class LiveDataObserver implements Observer {
    public LiveDataObserver(FamiliarHospitalFragment familiarHospitalFragment, int index) {
        this.index = index;
        this.owner = familiarHospitalFragment;
    }

    @Override
    public final void onChanged(Object t) {
        int index = this.index;
        FamiliarHospitalFragment familiarOwner = this.owner;
        switch (index) {
            case 0:
                // A non-List value here throws ClassCastException.
                FamiliarHospitalFragment.forwardClinicsLoaded(familiarOwner, (List) t);
                break;
            case 1:
                FamiliarHospitalFragment.forwardFavoriteChanged(familiarOwner, t);
                break;
            default:
                FamiliarHospitalFragment.forwardFavoriteRemoved(familiarOwner, t);
                break;
        }
    }

    public final FamiliarHospitalFragment owner;
    public final int index;
}
