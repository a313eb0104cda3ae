/*
 * Handles the two gender choices on the add-relative form. The action code picks the male or
 * female dispatch method, and the form's view binding is passed along with the fragment so the
 * handler can update the form's views.
 */
package app.relative;

import android.view.View;

import binding.FragmentRelativeAddBinding;

import vn.fenmelio.velsaren.view.relative.RelativeAddFragment;

public final class RelativeAddSecondaryClickListener implements View.OnClickListener {
    public final int action;
    public final FragmentRelativeAddBinding relationship;
    public final RelativeAddFragment fragment;

    public RelativeAddSecondaryClickListener(FragmentRelativeAddBinding relationship, RelativeAddFragment fragment, int action) {
        this.action = action;
        this.relationship = relationship;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        RelativeAddFragment fragment = this.fragment;
        FragmentRelativeAddBinding fragmentRelativeAddBinding = this.relationship;
        // Only code 0 selects male; every other value selects female.
        switch (i) {
            case 0:
                RelativeAddFragment.dispatchMaleClick(fragmentRelativeAddBinding, fragment, view);
                return;
            default:
                RelativeAddFragment.dispatchFemaleClick(fragmentRelativeAddBinding, fragment, view);
                return;
        }
    }
}
