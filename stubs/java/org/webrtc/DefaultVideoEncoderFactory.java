// Stand-in for WebRTC's org.webrtc.DefaultVideoEncoderFactory (no media engine here): built with the
// EGL context and handed to the factory builder; it has no codecs.
package org.webrtc;

public class DefaultVideoEncoderFactory implements VideoEncoderFactory {
    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder,
            boolean enableH264HighProfile) {
    }
}
