/*
 * Turns a click into the incoming-call fragment's accept action when mode is 0, and into its
 * reject action for any other mode, passing on the fragment and the clicked view.
 */
package vn.fenmelio.milatro.call.fragment;

import android.view.View;

public final class IncomingClickListener implements View.OnClickListener {
    public final int mode;
    public final IncomingCallFragment fragment;

    public IncomingClickListener(IncomingCallFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        IncomingCallFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                IncomingCallFragment.onAcceptClicked(fragment, v);
                break;
            // Any nonzero mode rejects.
            default:
                IncomingCallFragment.onRejectClicked(fragment, v);
                break;
        }
    }
}
