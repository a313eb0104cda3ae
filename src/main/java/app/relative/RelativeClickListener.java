/*
 * Forwards clicks on the relatives list screen to RelativeFragment: the empty-state add button,
 * back, or the add-relative button. The choice depends on the code given at construction.
 */
package app.relative;

import android.view.View;

import vn.fenmelio.velsaren.view.relative.RelativeFragment;

public final class RelativeClickListener implements View.OnClickListener {
    public final RelativeFragment fragment;
    public final int action;

    public RelativeClickListener(RelativeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        RelativeFragment fragment = this.fragment;
        // Any code other than 0 or 1 runs dispatchAddRelative.
        switch (i) {
            case 0:
                RelativeFragment.dispatchEmptyAdd(fragment, view);
                return;
            case 1:
                RelativeFragment.dispatchBack(fragment, view);
                return;
            default:
                RelativeFragment.dispatchAddRelative(fragment, view);
                return;
        }
    }
}
