// Stand-in for WebRTC's org.webrtc.RendererCommon (no media engine here): the renderer types the
// callers name: scaling, renderer events and the GL drawer.
package org.webrtc;

public class RendererCommon {
    // Events a renderer reports about the frames it draws; with no frames here none are reported.
    public interface RendererEvents {
    }

    // Draws textures for VideoFrameDrawer.
    public interface GlDrawer {
    }

    public enum ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED }
}
