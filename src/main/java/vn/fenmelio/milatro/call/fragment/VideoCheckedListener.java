/*
 * Relays checked changes to the three static toggle handlers of VideoConversationFragment, which
 * call the matching private instance handler on the stored fragment. Mode 0 maps to the mic, 1 to
 * switching camera, and any other value to turning the camera on or off.
 */
package vn.fenmelio.milatro.call.fragment;

import android.widget.CompoundButton;

public final class VideoCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final VideoConversationFragment fragment;

    public VideoCheckedListener(VideoConversationFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int mode = this.mode;
        VideoConversationFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                VideoConversationFragment.onMicToggled(fragment, buttonView, isChecked);
                break;
            case 1:
                VideoConversationFragment.onSwitchCameraToggled(fragment, buttonView, isChecked);
                break;
            // Modes other than 0 and 1 land here.
            default:
                VideoConversationFragment.onCamToggled(fragment, buttonView, isChecked);
                break;
        }
    }
}
