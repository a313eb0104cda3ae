// Stand-in for WebRTC's org.webrtc.DefaultVideoDecoderFactory (no media engine here): built with the
// EGL context and handed to the factory builder; it has no codecs.
package org.webrtc;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }
}
