// Stand-in for WebRTC's org.webrtc.ScreenCapturerAndroid (no media engine here): a screen capturer
// for a media-projection grant that keeps whether it captures; start and stop are told to the
// capturer observer, no frames are produced.
package org.webrtc;

import android.content.Intent;
import android.media.projection.MediaProjection;

public class ScreenCapturerAndroid extends StateCapturer {
    /**
     * Both arguments are dropped, whereas WebRTC's capturer uses them to get the MediaProjection.
     */
    public ScreenCapturerAndroid(Intent mediaProjectionPermissionResultData,
            MediaProjection.Callback mediaProjectionCallback) {
    }

    @Override
    public boolean isScreencast() {
        return true;
    }
}
