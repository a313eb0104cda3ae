// Stand-in for WebRTC's org.webrtc.VideoFrameDrawer (no media engine here): drawing a frame needs a
// GPU, so it draws nothing.
package org.webrtc;

import android.graphics.Matrix;

public class VideoFrameDrawer {
    public void drawFrame(VideoFrame frame, RendererCommon.GlDrawer drawer, Matrix additionalRenderMatrix,
            int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
    }

    public void release() {
    }
}
