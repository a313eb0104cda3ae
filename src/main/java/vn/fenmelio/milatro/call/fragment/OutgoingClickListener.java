/*
 * Dispatches a click to one of ConnectingCallFragment's two static hang-up handlers, passing the
 * OutgoingCallActivity held from construction. Mode 0 selects the video variant and any other mode
 * the audio variant.
 */
package vn.fenmelio.milatro.call.fragment;

import android.view.View;

import vn.fenmelio.milatro.call.OutgoingCallActivity;

public final class OutgoingClickListener implements View.OnClickListener {
    public final int mode;
    public final OutgoingCallActivity activity;

    public OutgoingClickListener(OutgoingCallActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        OutgoingCallActivity activity = this.activity;
        switch (mode) {
            case 0:
                ConnectingCallFragment.onHangUpVideoClicked(activity, v);
                break;
            // Every nonzero mode ends up in the audio hang-up handler.
            default:
                ConnectingCallFragment.onHangUpAudioClicked(activity, v);
                break;
        }
    }
}
