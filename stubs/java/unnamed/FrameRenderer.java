// Alias of org.webrtc.VideoFrameDrawer (R8-renamed into this package): draws a frame into a
// width x height viewport at the origin; mirror flips it horizontally first.
package unnamed;

import android.graphics.Matrix;

import org.webrtc.RendererCommon;
import org.webrtc.VideoFrame;
import org.webrtc.VideoFrameDrawer;

public class FrameRenderer extends VideoFrameDrawer {
    public void drawFrame(VideoFrame frame, RendererCommon.GlDrawer drawer, Matrix matrix, int width, int height,
            boolean mirror) {
        Matrix renderMatrix = new Matrix(matrix);
        if (mirror) {
            renderMatrix.preTranslate(0.5f, 0.5f);
            renderMatrix.preScale(-1f, 1f);
            renderMatrix.preTranslate(-0.5f, -0.5f);
        }
        drawFrame(frame, drawer, renderMatrix, 0, 0, width, height);
    }
}
