/*
 * Maps clicks on the add-relative screen to one of four static dispatch methods on
 * RelativeAddFragment. The action code given when the listener is built picks which one runs, so a
 * separate instance is made for each button.
 */
package app.relative;

import android.view.View;

import vn.fenmelio.velsaren.view.relative.RelativeAddFragment;

public final class RelativeAddClickListener implements View.OnClickListener {
    public final RelativeAddFragment fragment;
    public final int action;

    public RelativeAddClickListener(RelativeAddFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        RelativeAddFragment fragment = this.fragment;
        // 0 is back, 1 is avatar and 2 is submit; any other code, such as 3, reaches
        // dispatchRelativeClick.
        switch (i) {
            case 0:
                RelativeAddFragment.dispatchBackClick(fragment, view);
                return;
            case 1:
                RelativeAddFragment.dispatchAvatarClick(fragment, view);
                return;
            case 2:
                RelativeAddFragment.dispatchSubmitClick(fragment, view);
                return;
            default:
                RelativeAddFragment.dispatchRelativeClick(fragment, view);
                return;
        }
    }
}
