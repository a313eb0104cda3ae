// Stand-in for WebRTC's org.webrtc.ThreadUtils (no media engine here): the main-thread check.
package org.webrtc;

import android.os.Looper;

public class ThreadUtils {
    private ThreadUtils() {
    }

    public static void checkIsOnMainThread() {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new IllegalStateException("Not on main thread!");
        }
    }
}
