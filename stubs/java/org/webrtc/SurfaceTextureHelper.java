// Stand-in for WebRTC's org.webrtc.SurfaceTextureHelper (no media engine here): the capture texture's
// helper that capturers are initialized with; it holds no texture or thread.
package org.webrtc;

public class SurfaceTextureHelper {
    private SurfaceTextureHelper() {
    }

    /**
     * Never null here; WebRTC's create returns null when setup fails.
     */
    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper();
    }

    public void dispose() {
    }
}
