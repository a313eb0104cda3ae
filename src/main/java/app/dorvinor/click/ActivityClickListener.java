/*
 * Routes clicks from several DorviNorActivity views through one listener class; the index fixed at
 * construction picks which static handler receives the activity and the clicked view.
 */
package app.dorvinor.click;

import android.view.View;

import vn.fenmelio.velsaren.view.private_doctor.view.DorviNorActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int index;
    public final DorviNorActivity activity;

    /**
     * The index must match a case in onClick, and the activity is held for as long as the listener
     * lives.
     */
    public ActivityClickListener(DorviNorActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    public final void onClick(View v) {
        int i = this.index;
        DorviNorActivity activity = this.activity;
        // Indices 0 to 6 have their own handlers; any other value, negative ones included, goes to
        // onInfoClicked. Example: index 3 calls onSortClicked and index 9 calls onInfoClicked.
        switch (i) {
            case 0:
                DorviNorActivity.onSearchClicked(activity, v);
                return;
            case 1:
                DorviNorActivity.onHistoryClicked(activity, v);
                return;
            case 2:
                DorviNorActivity.onFilterClicked(activity, v);
                return;
            case 3:
                DorviNorActivity.onSortClicked(activity, v);
                return;
            case 4:
                DorviNorActivity.onRefreshClicked(activity, v);
                return;
            case 5:
                DorviNorActivity.onDoneClicked(activity, v);
                return;
            case 6:
                DorviNorActivity.onSearchFieldClicked(activity, v);
                return;
            default:
                DorviNorActivity.onInfoClicked(activity, v);
                return;
        }
    }
}
