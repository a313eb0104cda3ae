/*
 * Forwards the save and back clicks of the relative info screen to static methods on
 * RelativeInfoFragment, chosen by the stored action code.
 */
package app.relative;

import android.view.View;

import vn.fenmelio.velsaren.view.relative.RelativeInfoFragment;

public final class RelativeInfoClickListener implements View.OnClickListener {
    public final RelativeInfoFragment fragment;
    public final int action;
    public RelativeInfoClickListener(RelativeInfoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        RelativeInfoFragment fragment = this.fragment;
        // Only code 0 saves; every other value goes back.
        switch (i) {
            case 0:
                RelativeInfoFragment.dispatchSaveClick(fragment, view);
                return;
            default:
                RelativeInfoFragment.dispatchBackClick(fragment, view);
                return;
        }
    }
}
