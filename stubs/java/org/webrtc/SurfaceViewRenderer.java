// Stand-in for WebRTC's org.webrtc.SurfaceViewRenderer (no media engine here): a plain SurfaceView
// that a video track takes as its sink; init/release, mirror, scaling and hardware scaling are kept
// as state, and no frame is ever drawn.
package org.webrtc;

import android.content.Context;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private RendererCommon.RendererEvents rendererEvents;
    private boolean initialized;
    private boolean mirror;
    private boolean hardwareScaler;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        this.rendererEvents = rendererEvents;
        initialized = true;
    }

    public void release() {
        rendererEvents = null;
        initialized = false;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    public void setEnableHardwareScaler(boolean enabled) {
        hardwareScaler = enabled;
    }

    @Override
    public void onFrame(VideoFrame frame) {
    }
}
