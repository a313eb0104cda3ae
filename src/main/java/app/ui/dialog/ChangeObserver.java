/*
 * Forwards each value delivered to this Observer to a static HospitalSearchDialog handler chosen
 * by the fixed action code: 0 goes to onFavoriteAdded, and any other value goes to
 * onFavoriteRemoved.
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;

public final class ChangeObserver implements Observer {
    public final int action;
    public final HospitalSearchDialog dialog;

    public ChangeObserver(HospitalSearchDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    public final void onChanged(Object obj) {
        switch (action) {
            case 0: HospitalSearchDialog.onFavoriteAdded(dialog, obj);
                return;
            default: HospitalSearchDialog.onFavoriteRemoved(dialog, obj);
                return;
        }
    }
}
