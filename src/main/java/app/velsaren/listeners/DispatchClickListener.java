/*
 * Routes clicks to one of five static handlers on AssignTimeFragment, chosen by the action code
 * fixed at construction.
 */
package app.velsaren.listeners;

import android.view.View;

public final class DispatchClickListener implements View.OnClickListener {
    public final int action;
    public final AssignTimeFragment fragment;

    public DispatchClickListener(AssignTimeFragment assignTimeFragment, int action) {
        this.action = action;
        this.fragment = assignTimeFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AssignTimeFragment assignTimeFragment = this.fragment;
        // Codes 0 to 3 each pick a named handler; any other value, such as 4 or -1, falls through
        // to onPickTimeClick. For example, new DispatchClickListener(fragment, 2) calls
        // onTomorrowClick with the clicked view.
        switch (action) {
            case 0:
                AssignTimeFragment.onHideKeyboardClick(assignTimeFragment, view);
                break;
            case 1:
                AssignTimeFragment.onTodayClick(assignTimeFragment, view);
                break;
            case 2:
                AssignTimeFragment.onTomorrowClick(assignTimeFragment, view);
                break;
            case 3:
                AssignTimeFragment.onOtherDayClick(assignTimeFragment, view);
                break;
            default:
                AssignTimeFragment.onPickTimeClick(assignTimeFragment, view);
                break;
        }
    }
}
