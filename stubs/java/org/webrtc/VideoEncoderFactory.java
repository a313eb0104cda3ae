// Stand-in for WebRTC's org.webrtc.VideoEncoderFactory (no media engine here): the type
// PeerConnectionFactory.Builder takes; nothing is encoded.
package org.webrtc;

public interface VideoEncoderFactory {
}
