/*
 * Wraps one WebRTC media endpoint, either a local capture being published or a remote stream being
 * subscribed, together with its peer connection, sources, renderers and signalling identifiers.
 * publish and subscribe both run connect, which builds a peer connection under the shared
 * VideoRendererManager's lock, attaches mediaStream only when publishing, and creates an offer
 * whose receive constraints come from the audio, video and screen flags, so those flags must be
 * set first. Remote ICE candidates pass through queueIceCandidate, which buffers them until both
 * readiness flags are true. Rendering and snapshots go through rtcManager, which connect or
 * startScreenCapture sets, and release disposes the native resources.
 */
package com.milatro.video;

import android.content.Context;
import android.graphics.Bitmap;

import com.milatro.MilatroClient;
import com.milatro.call.WebRtcSession;
import com.milatro.listener.StatusListener;
import com.milatro.messaging.listeners.CallbackListener;

import java.util.LinkedList;
import java.util.concurrent.LinkedBlockingQueue;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RendererCommon;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

import unnamed.IceCandidateData;
import unnamed.RequestFactory;
import unnamed.SessionState;

import app.request.SdpObserver2;

public class MilatroVideoTrack {
    /**
     * roomId and trackId are sent with every media-enabled request below; getId returns trackId.
     */
    public String roomId, sessionId, peerId, userId, trackId, localPcId;
    public boolean player;

    /**
     * Both flags are read only when connect builds the offer constraints, so disableAudio or
     * disableVideo after connect does not change an offer already created; mute and enableVideo
     * leave them untouched.
     */
    public boolean audioEnabled = true, videoEnabled = true;

    public TrackType trackType;

    public boolean local;
    /**
     * Created lazily by getView and reused; renderView draws into it, so getView must run first,
     * and release clears it so the next getView builds a new one.
     */
    public SurfaceViewRenderer surfaceView;
    /**
     * Texture-based counterpart filled by getView2 and drawn into by renderView2.
     */
    public TextureViewRenderer textureView;
    public PeerConnection peerConnection;
    public MediaStream mediaStream;
    public Listener listener;

    public AudioSource audioSource;
    public AudioTrack audioTrack;
    public VideoSource videoSource;
    public VideoTrack videoTrack;
    /**
     * Owned by this track only when local is true: release stops and disposes it in that case and
     * otherwise leaves it alone.
     */
    public VideoCapturer videoCapturer;

    public boolean screenCapture = false;

    public MilatroClient client;

    /**
     * queueIceCandidate adds candidates to the peer connection only once both this and localReady
     * are true; until then they wait in pendingCandidates.
     */
    public boolean remoteReady;

    public boolean localReady;

    /**
     * Set by connect and startScreenCapture; renderView, renderView2 and the snapshot methods use
     * it, the render methods without a null check.
     */
    public VideoRendererManager rtcManager;

    public boolean closed = false;

    public MilatroVideoTrack() {
        this.trackType = TrackType.CAMERA;
        // Created here rather than in connect so candidates can be queued before any peer
        // connection exists.
        this.pendingCandidates = new LinkedBlockingQueue<>();
    }

    public final void connect(Context context, boolean sendOffer) {
        LinkedList<PeerConnection.IceServer> iceServers = WebRtcSession.toIceServers(MilatroVideo.tracks);
        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(iceServers);
        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.BALANCED;
        rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
        // Continual gathering keeps producing local candidates after the initial gathering, for
        // example when the network changes.
        rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
        rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED; // Disable TCP
        // Plan B matches the stream-level addStream call used below for publishing.
        rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.PLAN_B;
        VideoRendererManager manager = rtcManager = VideoRendererManager.getInstance(context);
        PeerObserver observer = new PeerObserver(this);
        PeerConnection connection;
        // Peer connections are created while holding the manager's lock
        synchronized (manager) {
            connection = VideoRendererManager.peerConnectionFactory.createPeerConnection(rtcConfig, observer);
        }
        // Stored before createOffer below, which reaches the connection through this field, and
        // before any flushed candidate needs it.
        this.peerConnection = connection;
        // Only a publisher sends its local stream; a subscriber offers with no outgoing media and
        // receives whatever the constraints below request.
        if (sendOffer) {
            connection.addStream(this.mediaStream);
        }

        MediaConstraints sdpMediaConstraints = new MediaConstraints();
        // With disableAudio called beforehand the offer asks for no audio, e.g. audioEnabled false
        // gives OfferToReceiveAudio false.
        if (this.audioEnabled) {
            sdpMediaConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        } else {
            sdpMediaConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "false"));
        }
        // A screen-capture track still requests video after disableVideo: videoEnabled false with
        // screenCapture true yields OfferToReceiveVideo true.
        if (this.videoEnabled || this.screenCapture) {
            sdpMediaConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        } else {
            sdpMediaConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "false"));
        }

        this.peerConnection.createOffer(new SdpObserver2(this, true), sdpMediaConstraints);
    }

    public final void markLocal() {
        this.local = true;
    }

    /**
     * Toggles only the underlying track, without touching videoEnabled or notifying the room; a
     * no-op while videoTrack is null.
     */
    public void enableVideo(boolean enabled) {
        if (this.videoTrack != null) {
            this.videoTrack.setEnabled(enabled);
        }
    }

    public SurfaceViewRenderer getView(Context context) {
        if (this.surfaceView == null) {
            this.surfaceView = new SurfaceViewRenderer(context);
        }
        return this.surfaceView;
    }

    public TextureViewRenderer getView2(Context context) {
        if (this.textureView == null) {
            this.textureView = new TextureViewRenderer(context);
        }
        return this.textureView;
    }

    /**
     * mute true disables the audio track and false re-enables it; nothing happens while audioTrack
     * is null.
     */
    public void mute(boolean mute) {
        if (this.audioTrack != null) {
            this.audioTrack.setEnabled(!mute);
        }
    }

    /**
     * Disposes the peer connection first, then the renderers, then the audio source; each field is
     * nulled so a second call skips it.
     */
    public void release() {
        if (this.peerConnection != null) {
            this.peerConnection.dispose();
            this.peerConnection = null;
        }
        if (this.surfaceView != null) {
            this.surfaceView.release();
            this.surfaceView = null;
        }
        if (this.textureView != null) {
            this.textureView.release();
            this.textureView = null;
        }
        if (this.audioSource != null) {
            this.audioSource.dispose();
            this.audioSource = null;
        }
        // Capture resources are torn down only for local tracks, stopping capture before disposing
        // the capturer. An interruption while stopping is rethrown unchecked, leaving
        // videoCapturer and videoSource set.
        if (this.local) {
            if (this.videoCapturer != null) {
                try {
                    this.videoCapturer.stopCapture();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                this.videoCapturer.dispose();
                this.videoCapturer = null;
            }
            if (this.videoSource != null) {
                this.videoSource.dispose();
                this.videoSource = null;
            }
        }
    }

    /**
     * The shorter overloads fill in SCALE_ASPECT_FIT and no renderer events.
     */
    public void renderView(boolean mirror) {
        renderView(mirror, RendererCommon.ScalingType.SCALE_ASPECT_FIT, null);
    }

    public void renderView(boolean mirror, RendererCommon.RendererEvents rendererEvents) {
        renderView(mirror, RendererCommon.ScalingType.SCALE_ASPECT_FIT, rendererEvents);
    }

    public void renderView(boolean mirror, RendererCommon.ScalingType scalingType) {
        renderView(mirror, scalingType, null);
    }

    /**
     * A local track draws its own capture track; a remote one draws the first video track of
     * mediaStream and draws nothing when the stream is absent or has no video tracks.
     */
    public void renderView(boolean mirror, RendererCommon.ScalingType scalingType, RendererCommon.RendererEvents rendererEvents) {
        if (this.local) {
            rtcManager.renderToSurface(this.videoTrack, this.surfaceView, mirror, scalingType, rendererEvents);
        } else if (this.mediaStream != null && this.mediaStream.videoTracks != null && this.mediaStream.videoTracks.size() > 0) {
            rtcManager.renderToSurface(this.mediaStream.videoTracks.get(0), this.surfaceView, mirror, scalingType, rendererEvents);
        }
    }

    public void renderView2() {
        renderView2(RendererCommon.ScalingType.SCALE_ASPECT_FIT, null);
    }

    public void renderView2(RendererCommon.RendererEvents rendererEvents) {
        renderView2(RendererCommon.ScalingType.SCALE_ASPECT_FIT, rendererEvents);
    }

    public void renderView2(RendererCommon.ScalingType scalingType) {
        renderView2(scalingType, null);
    }

    /**
     * Same track choice as renderView but into textureView, without a mirror option.
     */
    public void renderView2(RendererCommon.ScalingType scalingType, RendererCommon.RendererEvents rendererEvents) {
        if (this.local) {
            rtcManager.renderToTexture(this.videoTrack, this.textureView, scalingType, rendererEvents);
        } else if (this.mediaStream != null) {
            if (this.mediaStream.videoTracks != null && this.mediaStream.videoTracks.size() > 0) {
                rtcManager.renderToTexture(this.mediaStream.videoTracks.get(0), this.textureView, scalingType, rendererEvents);
            }
        }
    }

    /**
     * The sequence number is taken under SessionState.callLock so concurrent callers get distinct
     * values, e.g. baseTimestamp 41 gives seq 42 and leaves 42 stored. The listener is registered
     * under that number before the request is sent; a null listener means no callback is kept.
     */
    public void sendAudioEnableNotification(boolean enable, StatusListener statusListener) {
        int seq = 0;
        synchronized (SessionState.callLock) {
            seq = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = seq;
        }
        if (statusListener != null) {
            SessionState.statusListeners.put(seq, statusListener);
        }
        RequestFactory.setVideoRoomMediaEnabled(client, seq, roomId, MediaType.AUDIO.getValue(), enable, trackId);
    }

    /**
     * Same numbering and listener registration as the audio variant, sending MediaType.VIDEO
     * instead.
     */
    public void sendVideoEnableNotification(boolean enable, StatusListener statusListener) {
        int seq = 0;
        synchronized (SessionState.callLock) {
            seq = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = seq;
        }
        if (statusListener != null) {
            SessionState.statusListeners.put(seq, statusListener);
        }
        RequestFactory.setVideoRoomMediaEnabled(client, seq, roomId, MediaType.VIDEO.getValue(), enable, trackId);
    }

    /**
     * Only stores the callback on the manager, replacing any earlier one there; it is dropped when
     * rtcManager is still null because neither connect nor startScreenCapture has run.
     */
    public void snapshotLocal(CallbackListener<Bitmap> callbackListener) {
        VideoRendererManager manager = this.rtcManager;
        if (manager != null) {
            manager.snapshotCallback = callbackListener;
        }
    }

    /**
     * Take snapshot of screen.
     */
    public void snapshotScreen(CallbackListener<Bitmap> callbackListener) {
        // Like snapshotLocal but stores the callback in the manager's frameCallback slot.
        VideoRendererManager manager = this.rtcManager;
        if (manager != null) {
            manager.frameCallback = callbackListener;
        }
    }

    /**
     * Does nothing, and never calls the listener, when there is no capturer or it is not a camera
     * capturer, e.g. during screen capture.
     */
    public void switchCamera(StatusListener statusListener) {
        if (this.videoCapturer != null && this.videoCapturer instanceof CameraVideoCapturer) {
            ((CameraVideoCapturer) this.videoCapturer).switchCamera(new SwitchCameraHandler(statusListener));
        }
    }

    /**
     * Synchronized on the same monitor as queueIceCandidate so a direct add cannot interleave with
     * a flush; peerConnection must already exist, which means connect has run.
     */
    public final synchronized void addIceCandidate(IceCandidateData iceCandidateData) {
        IceCandidate iceCandidate = new IceCandidate(iceCandidateData.sdpMid, iceCandidateData.sdpMLineIndex, iceCandidateData.sdp);
        this.peerConnection.addIceCandidate(iceCandidate);
    }

    public LinkedBlockingQueue<IceCandidateData> pendingCandidates;

    /**
     * Keeps arrival order: if three candidates were queued before both sides were ready, the next
     * arrival adds those three in order and then itself. The queue is drained only when a new
     * candidate arrives, not when the flags change.
     */
    public final synchronized void queueIceCandidate(IceCandidateData iceCandidateData) {
        if (remoteReady && localReady) {
            while (!pendingCandidates.isEmpty()) {
                IceCandidateData data = pendingCandidates.poll();
                addIceCandidate(data);
            }
            addIceCandidate(iceCandidateData);
        } else {
            this.pendingCandidates.add(iceCandidateData);
        }
    }

    /**
     * Switches to the camera with the given name instead of the next one, under the same capturer
     * checks as the other overload.
     */
    public void switchCamera(StatusListener statusListener, String cameraName) {
        if (this.videoCapturer != null && this.videoCapturer instanceof CameraVideoCapturer) {
            ((CameraVideoCapturer) this.videoCapturer).switchCamera(new SwitchCameraNamedHandler(statusListener), cameraName);
        }
    }

    public boolean audioEnabled() {
        return audioEnabled;
    }

    public final void disableAudio() {
        this.audioEnabled = false;
    }

    public final void setTrackType(TrackType trackType) {
        this.trackType = trackType;
    }

    /**
     * Must be called before connect for the offer to request video regardless of videoEnabled.
     */
    public final void markScreenCapture() {
        this.screenCapture = true;
    }

    public final void disableVideo() {
        this.videoEnabled = false;
    }

    public String getId() {
        return trackId;
    }

    public String getRoomId() {
        return roomId;
    }

    public TrackType getTrackType() {
        return trackType;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isLocal() {
        return local;
    }

    public boolean isScreenCapture() {
        return screenCapture;
    }

    /**
     * publish needs mediaStream populated first, for example by startScreenCapture, since connect
     * adds it to the peer connection.
     */
    public void publish(Context context) {
        connect(context, true);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Subscribing creates the offer without adding any local stream.
     */
    public void subscribe(Context context) {
        connect(context, false);
    }

    public boolean videoEnabled() {
        return videoEnabled;
    }

    /**
     * Builds a fresh local stream around the given screen capturer: frames are captured on a
     * helper thread sharing the manager's EGL context and pass through a SnapshotCapturerObserver
     * bound to the manager and the new source. It does not set local or screenCapture, so callers
     * mark the track themselves; without local, release leaves the capturer and source alive.
     */
    public final void startScreenCapture(Context context, VideoDimensions videoDimensions, ScreenCapturerAndroid videoCapturer) {
        VideoRendererManager manager = VideoRendererManager.getInstance(context);
        rtcManager = manager;

        // The current time in milliseconds is appended so repeated calls produce different stream
        // and track labels.
        MediaStream mediaStream = this.mediaStream = VideoRendererManager.peerConnectionFactory.createLocalMediaStream("ARDAMS" + System.currentTimeMillis());

        SurfaceTextureHelper surfaceTextureHelper = SurfaceTextureHelper.create("CaptureScreenThread", VideoRendererManager.eglContext);

        VideoSource videoSource = VideoRendererManager.peerConnectionFactory.createVideoSource(videoCapturer.isScreencast());
        videoCapturer.initialize(surfaceTextureHelper, context, new SnapshotCapturerObserver(manager, videoSource));

        // Capture runs at the requested size and a fixed 30 frames per second.
        videoCapturer.startCapture(videoDimensions.width, videoDimensions.height, 30);

        VideoTrack videoTrack = this.videoTrack = VideoRendererManager.peerConnectionFactory.createVideoTrack("ARDAMSv0" + System.currentTimeMillis(), videoSource);

        // Kept in fields so release can stop and dispose them for a local track.
        this.videoSource = videoSource;
        this.videoCapturer = videoCapturer;
        mediaStream.addTrack(videoTrack);
    }

    public interface Listener {
        void onMediaStateChange(MediaState state);

        void onMediaAvailable();
    }

    /**
     * Plain holder for requested media; every flag starts false and videoDimensions starts null
     * until set.
     */
    public static class Options {
        private boolean audio;
        private boolean video;
        private boolean screen;

        private VideoDimensions videoDimensions;

        public void audio(boolean audioEnabled) {
            this.audio = audioEnabled;
        }

        public boolean audioEnabled() {
            return this.audio;
        }

        public VideoDimensions getVideoDimensions() {
            return videoDimensions;
        }

        public boolean isScreenCapture() {
            return screen;
        }

        public void screen(boolean screenEnabled) {
            this.screen = screenEnabled;
        }

        public void video(boolean videoEnabled) {
            this.video = videoEnabled;
        }

        public void videoDimensions(VideoDimensions videoDimensions) {
            this.videoDimensions = videoDimensions;
        }

        public boolean videoEnabled() {
            return this.video;
        }
    }

    public enum MediaState {
        /**
         * Constants pass short values into an int constructor that narrows them back to short.
         */
        CONNECTED((short) 0), DISCONNECTED((short) 1);

        private final short value;

        MediaState(int value) {
            this.value = (short) value;
        }

        public short getValue() {
            return value;
        }
    }

    public enum MediaType {
        AUDIO((short) 1), VIDEO((short) 2);

        private final short value;

        MediaType(int value) {
            this.value = (short) value;
        }

        /**
         * Maps 2 to VIDEO and every other value, including 1, 0 or 99, to AUDIO.
         */
        public static MediaType getType(int mediaType) {
            switch (mediaType) {
                case 2:
                    return VIDEO;
                case 1:
                default:
                    return AUDIO;
            }
        }

        public short getValue() {
            return value;
        }
    }

    public enum TrackType {
        /**
         * getValue yields 0, 1 or 2 for camera, screen and player tracks.
         */
        CAMERA((short) 0), SCREEN((short) 1), PLAYER((short) 2);

        private final short value;

        TrackType(int value) {
            this.value = (short) value;
        }

        public short getValue() {
            return value;
        }
    }
}
