/*
 * Sends a click to one of two static handlers on the detail fragment, chosen by the kind fixed at
 * construction. Kind 0 goes to the back handler and any other value goes to the agree handler. The
 * fragment uses kind 1 for its submit and agree buttons and kind 0 for its back button.
 */
package app.homecare;

import android.view.View;

public final class HomeCareClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeCareDetailFragment owner;

    public HomeCareClickListener(HomeCareDetailFragment homeCareDetailFragment, int kind) {
        this.kind = kind;
        this.owner = homeCareDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        HomeCareDetailFragment homeCareDetailFragment = this.owner;
        switch (kind) {
            case 0:
                HomeCareDetailFragment.dispatchBackClick(homeCareDetailFragment, view);
                break;
            default:
                HomeCareDetailFragment.dispatchAgreeClick(homeCareDetailFragment, view);
                break;
        }
    }
}
