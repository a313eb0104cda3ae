// Stand-in for WebRTC's org.webrtc.SurfaceViewRenderer (no media engine here): a plain SurfaceView
// that a video track takes as its sink; init/release, mirror, scaling and hardware scaling are
// taken, and no frame is ever drawn.
package org.webrtc;

import android.content.Context;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
    }

    public void release() {
    }

    public void setMirror(boolean mirror) {
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
    }

    public void setEnableHardwareScaler(boolean enabled) {
    }

    /**
     * Every frame is dropped, whereas WebRTC's renderer draws it on its render thread.
     */
    @Override
    public void onFrame(VideoFrame frame) {
    }
}
