/*
 * Routes a view click to one of three static handlers on SpecialtyListActivity, chosen by a type
 * code fixed at construction and passing along the activity and the clicked view.
 */
package dralanix;

import android.view.View;

import vn.fenmelio.velsaren.view.brivevel.list.SpecialtyListActivity;

public final class SpecialtyClickListener implements View.OnClickListener {
    public final int type;
    public final SpecialtyListActivity activity;

    public SpecialtyClickListener(SpecialtyListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 calls onBackClick, 1 calls onClearClick, and any other value, not only 2, calls
        // onDoneClick.
        switch (type) {
            case 0:
                SpecialtyListActivity.onBackClick(activity, v);
                return;
            case 1:
                SpecialtyListActivity.onClearClick(activity, v);
                return;
            default:
                SpecialtyListActivity.onDoneClick(activity, v);
                return;
        }
    }
}
