/*
 * Routes a compound button's checked change to one of two static handlers of
 * AudioConversationFragment, chosen by the mode fixed at construction. Mode 0 goes to the mic
 * handler and every other value goes to the speaker handler.
 */
package vn.fenmelio.milatro.call.fragment;

import android.widget.CompoundButton;

public final class AudioCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final AudioConversationFragment fragment;

    public AudioCheckedListener(AudioConversationFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int mode = this.mode;
        AudioConversationFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                AudioConversationFragment.onMicToggled(fragment, buttonView, isChecked);
                break;
            // Any mode other than 0, negatives included, lands here.
            default:
                AudioConversationFragment.onSpeakerToggled(fragment, buttonView, isChecked);
                break;
        }
    }
}
