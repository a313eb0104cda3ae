/*
 * Routes clicks from ResultSearchDorviNorActivity views through one listener class; the index
 * given to the constructor chooses the static handler that receives the activity and the clicked
 * view.
 */
package app.dorvinor.click;

import android.view.View;

import vn.fenmelio.velsaren.view.private_doctor.view.ResultSearchDorviNorActivity;

public final class ResultSearchClickListener implements View.OnClickListener {
    public final int index;
    public final ResultSearchDorviNorActivity activity;

    public ResultSearchClickListener(ResultSearchDorviNorActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    public final void onClick(View v) {
        int i = this.index;
        ResultSearchDorviNorActivity activity = this.activity;
        // Indices 0 to 3 map to dedicated handlers and every other value falls through to
        // onInfoClicked; for example, index 1 calls onBackClickedBridge and index 7 calls
        // onInfoClicked.
        switch (i) {
            case 0:
                ResultSearchDorviNorActivity.onSearchFieldClicked(activity, v);
                return;
            case 1:
                ResultSearchDorviNorActivity.onBackClickedBridge(activity, v);
                return;
            case 2:
                ResultSearchDorviNorActivity.onCloseClickedBridge(activity, v);
                return;
            case 3:
                ResultSearchDorviNorActivity.onHistoryClicked(activity, v);
                return;
            default:
                ResultSearchDorviNorActivity.onInfoClicked(activity, v);
                return;
        }
    }
}
