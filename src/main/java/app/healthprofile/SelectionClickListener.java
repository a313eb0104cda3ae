/*
 * Sends a view click to one of two static handlers on SelectionProfileActivity, chosen by the int
 * given at construction, and passes along the stored activity and the clicked view.
 */
package app.healthprofile;

import android.view.View;

import vn.fenmelio.velsaren.view.profile_v2.SelectionProfileActivity;

public final class SelectionClickListener implements View.OnClickListener {
    public final int id;
    public final SelectionProfileActivity activity;

    public SelectionClickListener(SelectionProfileActivity activity, int i) {
        this.id = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        SelectionProfileActivity activity = this.activity;
        // An id of 0 calls onPrimaryClick; every other value, negative ones included, calls
        // onSecondaryClick.
        switch (id) {
            case 0:
                SelectionProfileActivity.onPrimaryClick(activity, view);
                return;
            default:
                SelectionProfileActivity.onSecondaryClick(activity, view);
                return;
        }
    }
}
