/*
 * Lets one click listener class serve six InformationFragment controls by storing the fragment and
 * a branch number and forwarding each click, with its view, to the matching static handler.
 */
package app.listeners;

import android.view.View;

/**
 * Routes clicks to the {@link InformationFragment} handler selected by {@code branch}.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int branch;
    public final InformationFragment owner;

    public SwitchClickListener(InformationFragment informationFragment, int i) {
        this.branch = i;
        this.owner = informationFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 is relative, 1 avatar, 2 and 3 the male and female choices, 4 single; 5 and any
        // unlisted value select married.
        switch (this.branch) {
            case 0:
                InformationFragment.dispatchRelativeClick(this.owner, view);
                return;
            case 1:
                InformationFragment.dispatchAvatarClick(this.owner, view);
                return;
            case 2:
                InformationFragment.dispatchMaleClick(this.owner, view);
                return;
            case 3:
                InformationFragment.dispatchFemaleClick(this.owner, view);
                return;
            case 4:
                InformationFragment.dispatchSingleClick(this.owner, view);
                return;
            default:
                InformationFragment.dispatchMarriedClick(this.owner, view);
                return;
        }
    }
}
