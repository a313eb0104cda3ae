// Stand-in for WebRTC's org.webrtc.GlRectDrawer (no media engine here): the drawer handed to
// VideoFrameDrawer; it has no GL program.
package org.webrtc;

public class GlRectDrawer implements RendererCommon.GlDrawer {
    public void release() {
    }
}
