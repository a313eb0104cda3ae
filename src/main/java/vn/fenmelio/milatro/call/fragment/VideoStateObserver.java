/*
 * A LiveData observer that hands each new value to VideoConversationFragment. Modes 0 and 1 treat
 * it as the Boolean mic or camera state, and any other mode as a StreamState.
 */
package vn.fenmelio.milatro.call.fragment;

import androidx.lifecycle.Observer;

import vn.fenmelio.milatro.call.state.StreamState;

public final class VideoStateObserver implements Observer {
    public final int mode;
    public final VideoConversationFragment fragment;

    public VideoStateObserver(VideoConversationFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int mode = this.mode;
        VideoConversationFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                VideoConversationFragment.onMicNotifyChanged(fragment, (Boolean) obj);
                break;
            case 1:
                VideoConversationFragment.onCamNotifyChanged(fragment, (Boolean) obj);
                break;
            default:
                VideoConversationFragment.onStreamStateChanged(fragment, (StreamState) obj);
                break;
        }
    }
}
