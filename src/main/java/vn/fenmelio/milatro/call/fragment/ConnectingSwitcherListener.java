/*
 * Forwards checked changes to ConnectingCallFragment's static handlers together with the
 * TextSwitcher given at construction, so the handler can update that switcher's text. The mode
 * picks the handler: 0 for onMicAudioToggled, 1 for the speaker, and any other value for
 * onMicToggled.
 */
package vn.fenmelio.milatro.call.fragment;

import android.widget.CompoundButton;
import android.widget.TextSwitcher;

public final class ConnectingSwitcherListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final TextSwitcher switcher;

    public ConnectingSwitcherListener(TextSwitcher switcher, int mode) {
        this.mode = mode;
        this.switcher = switcher;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int mode = this.mode;
        TextSwitcher switcher = this.switcher;
        switch (mode) {
            case 0:
                ConnectingCallFragment.onMicAudioToggled(switcher, buttonView, isChecked);
                break;
            case 1:
                ConnectingCallFragment.onSpeakerToggled(switcher, buttonView, isChecked);
                break;
            // Every mode other than 0 and 1 falls through to here.
            default:
                ConnectingCallFragment.onMicToggled(switcher, buttonView, isChecked);
                break;
        }
    }
}
