/*
 * Passed by mute for audio-state notifications; onSuccess ignores success.
 */
package com.milatro.call;

import com.milatro.listener.StatusListener;

public final class MuteStatusListener extends StatusListener {
    @Override
    public final void onSuccess() {
    }
}
