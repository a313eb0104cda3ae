// Stand-in for WebRTC's org.webrtc.VideoDecoderFactory (no media engine here): the type
// PeerConnectionFactory.Builder takes; nothing is decoded.
package org.webrtc;

public interface VideoDecoderFactory {
}
