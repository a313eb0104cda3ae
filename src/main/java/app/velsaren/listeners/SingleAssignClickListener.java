/*
 * Sends a click on SingleAssignActivity to handleFirst when the selector is 0 and to handleSecond
 * for every other value. The activity and the clicked view are passed through unchanged.
 */
package app.velsaren.listeners;

import android.view.View;

import vn.fenmelio.velsaren.view.chi_dinh_le.SingleAssignActivity;

public final class SingleAssignClickListener implements View.OnClickListener {
    public final SingleAssignActivity target;
    public final int selector;

    public SingleAssignClickListener(SingleAssignActivity activity, int selector) {
        this.selector = selector;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        SingleAssignActivity activity = this.target;
        switch (selector) {
            case 0 -> SingleAssignActivity.handleFirst(activity, view);
            default -> SingleAssignActivity.handleSecond(activity, view);
        }
    }
}
