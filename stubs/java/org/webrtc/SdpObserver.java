// Stand-in for WebRTC's org.webrtc.SdpObserver (no media engine here): the answers of
// PeerConnection's createOffer/createAnswer and setLocalDescription/setRemoteDescription.
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
