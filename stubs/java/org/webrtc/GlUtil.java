// Stand-in for WebRTC's org.webrtc.GlUtil (no media engine here): with no GPU there is no GL error to
// check.
package org.webrtc;

public class GlUtil {
    private GlUtil() {
    }

    public static void checkNoGLES2Error(String msg) {
    }
}
