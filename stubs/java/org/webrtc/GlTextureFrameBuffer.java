// Stand-in for WebRTC's org.webrtc.GlTextureFrameBuffer (no media engine here): with no GPU it makes no
// GL texture or framebuffer, so there is nothing to size and both ids are 0.
package org.webrtc;

public class GlTextureFrameBuffer {
    /**
     * pixelFormat is not checked; WebRTC's constructor throws on an unsupported format.
     */
    public GlTextureFrameBuffer(int pixelFormat) {
    }

    public void setSize(int width, int height) {
    }

    public int getFrameBufferId() {
        return 0;
    }

    public int getTextureId() {
        return 0;
    }

    public void release() {
    }
}
