/*
 * Sets up and tears down the WebRTC media and the peer connection for one MilatroCall. startCall
 * initialises the factory and the EGL context, builds a local stream with a processed audio track,
 * and adds a camera-fed video track for video calls that find a camera. It then creates the
 * PeerConnection and, if asked, an offer. recreateLocalStream swaps that stream on a live
 * connection. setRemoteDescription and addRemoteCandidate apply JSON signalling from the peer, and
 * SessionDescriptionObserver reacts once a description is set. The factory, EGL objects, executor,
 * audio source, video source and capturer are static fields, so all instances share them.
 */
package com.milatro.call;

import android.content.Context;
import android.graphics.Bitmap;

import com.milatro.exception.MilatroError;
import com.milatro.messaging.listeners.CallbackListener;

import app.common.CallWrapper;

import java.util.LinkedList;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.CapturerObserver;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

import unnamed.CodeTextPair;
import unnamed.MediaUtils;
import unnamed.IceCandidateData;
import unnamed.IceServer;

public final class WebRtcSession {

    /**
     * onLocalDescription is called by SessionDescriptionObserver with type code 1 for offer, 2 for
     * pranswer and 3 for answer.
     */
    public interface SignalingListener {
        void onLocalDescription(CodeTextPair codeTextPair);

        void onIceCandidate(IceCandidateData iceCandidate);

        void onAddStream(MediaStream mediaStream);

        void onIceStateChanged(IceConnectionState state);

        enum IceConnectionState {
            NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED
        }
    }

    /**
     * The constructor only stores references, and no WebRTC object exists until startCall. Each
     * new instance overwrites the static executor with its client's executor.
     */
    public WebRtcSession(MilatroCall call, LinkedList<IceServer> iceServerConfigs, SignalingListener listener) {
        this.call = call;
        this.context = call.getContext();
        this.listener = listener;
        this.iceServerConfigs = iceServerConfigs;
        executor = this.call.getClient().getExecutor();
    }

    /**
     * Guarded by started, so a repeat call, or a call before startCall, does nothing. The
     * connection is disposed before the sources and the factory it was built from, and EGL goes
     * last because the codec factories and the capture helper used its context.
     */
    public void release() {
        if (!started) {
            return;
        }
        started = false;
        if (peerConnection != null) {
            peerConnection.dispose();
            peerConnection = null;
        }
        if (audioSource != null) {
            audioSource.dispose();
            audioSource = null;
        }
        releaseVideo();
        if (peerConnectionFactory != null) {
            peerConnectionFactory.dispose();
            peerConnectionFactory = null;
        }
        if (eglBase != null) {
            eglBase.release();
            eglBase = null;
        }
        eglContext = null;
    }

    /** Stops the camera and disposes the capturer, its helper and the video source. */
    private void releaseVideo() {
        if (videoCapturer != null) {
            try {
                videoCapturer.stopCapture();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Disposal comes after stopCapture. The fields are nulled so that a later call from
            // release or recreateLocalStream skips objects that are already gone.
            videoCapturer.dispose();
            videoCapturer = null;
        }
        if (surfaceTextureHelper != null) {
            surfaceTextureHelper.dispose();
            surfaceTextureHelper = null;
        }
        if (videoSource != null) {
            videoSource.dispose();
            videoSource = null;
        }
    }

    /**
     * started is set first, so release tears down whatever was built even if a later step throws.
     * With offerRequired false no offer is made here, and the first offer is expected to arrive
     * through setRemoteDescription.
     */
    public void startCall(boolean offerRequired) {
        started = true;
        boolean isVideoCall = call.isVideoCall();
        PeerConnectionFactory.InitializationOptions initializationOptions =
                PeerConnectionFactory.InitializationOptions.builder(context.getApplicationContext())
                        .createInitializationOptions();
        // PeerConnectionFactory.initialize must run before the factory is built.
        PeerConnectionFactory.initialize(initializationOptions);
        // One EGL context serves the encoder, the decoder and the capture helper, and it is handed
        // to the call when video starts.
        eglBase = EglBase.create();
        eglContext = eglBase.getEglBaseContext();
        DefaultVideoEncoderFactory defaultVideoEncoderFactory =
                new DefaultVideoEncoderFactory(
                        eglContext, false, false);
        DefaultVideoDecoderFactory defaultVideoDecoderFactory =
                new DefaultVideoDecoderFactory(eglContext);
        peerConnectionFactory =
                PeerConnectionFactory.builder()
                        .setVideoEncoderFactory(defaultVideoEncoderFactory)
                        .setVideoDecoderFactory(defaultVideoDecoderFactory)
                        .createPeerConnectionFactory();
        final MediaConstraints constraints = new MediaConstraints();
        // The audio source asks for echo cancellation, gain control, a high-pass filter and noise
        // suppression, and turns mirroring off.
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("googExperimentalEchoCancellation", "true"));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "true"));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("googExperimentalAutoGainControl", "true"));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("googHighpassFilter", "true"));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("googExperimentalNoiseSuppression", "true"));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("googAudioMirroring", "false"));
        audioSource = peerConnectionFactory.createAudioSource(constraints);
        // Ids append the current time in milliseconds to a fixed prefix, so the prefix "ARDAMS" at
        // time 1000 gives "ARDAMS1000", and each rebuild gets a new id.
        localStream = peerConnectionFactory.createLocalMediaStream("ARDAMS" + System.currentTimeMillis());
        audioTrack = peerConnectionFactory.createAudioTrack("ARDAMSa0" + System.currentTimeMillis(), audioSource);
        audioTrack.setEnabled(true);
        localStream.addTrack(audioTrack);
        int videoWidth = 800, videoHeight = 480;
        if (isVideoCall) {
            // Without a camera findCameraCapturer returns null, and the call then goes on with
            // audio only.
            videoCapturer = (CameraVideoCapturer) createVideoCapturer(context);
        }
        if (isVideoCall && videoCapturer != null) {
            surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", eglContext);
            videoSource = peerConnectionFactory.createVideoSource(videoCapturer.isScreencast());
            // Capture resolution by call quality; anything else falls back to 800x480
            switch (call.quality) {
                case 0: {
                    videoHeight = 480;
                    videoWidth = 800;
                    break;
                }
                case 1: {
                    videoHeight = 720;
                    videoWidth = 1280;
                    break;
                }
                case 2: {
                    videoHeight = 1080;
                    videoWidth = 1920;
                    break;
                }
            }
            // The observer forwards every frame to the video source. It also answers a pending
            // snapshot request with the first frame that arrives after snapshotCallback is set.
            CapturerObserver videoObserver = new CapturerObserver() {
                @Override
                public void onCapturerStarted(boolean b) {
                    videoSource.getCapturerObserver().onCapturerStarted(b);
                }

                @Override
                public void onCapturerStopped() {
                    videoSource.getCapturerObserver().onCapturerStopped();
                }

                @Override
                public void onFrameCaptured(VideoFrame videoFrame) {
                    videoSource.getCapturerObserver().onFrameCaptured(videoFrame);
                    if (snapshotCallback != null) {
                        // pendingFrame is non-null only while a frame is being converted. A frame
                        // arriving during that time still reaches the source but is not converted.
                        if (pendingFrame != null) {
                            return;
                        }
                        pendingFrame = videoFrame;
                        Bitmap bitmap = MediaUtils.frameToBitmap(videoFrame);
                        // A bitmap equal to a blank one of the same size means the snapshot is empty
                        if (!bitmap.sameAs(Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig()))) {
                            snapshotCallback.onSuccess(bitmap);
                        } else {
                            snapshotCallback.onError(new MilatroError(1, "Snapshot false"));
                        }
                        // Clearing the callback means each request is answered once. Setting
                        // snapshotCallback again asks for another snapshot.
                        snapshotCallback = null;
                        pendingFrame = null;
                    }
                }
            };
            videoCapturer.initialize(surfaceTextureHelper, context, videoObserver);
            // Capture runs at 30 fps at the chosen size, so quality 1 captures 1280x720.
            videoCapturer.startCapture(videoWidth, videoHeight, 30);
            videoTrack = peerConnectionFactory.createVideoTrack("ARDAMSv0" + System.currentTimeMillis(), videoSource);
            videoTrack.setEnabled(true);
            localStream.addTrack(videoTrack);
            call.eglContext = eglContext;
        }
        call.localStream = localStream;
        // The listener hears about the local stream before the peer connection exists.
        if (call.callListener != null) {
            call.callListener.onLocalStream(call);
        }

        // createOffer below receives a CallWrapper built with true, while
        // SessionDescriptionObserver builds one with false.
        final CallWrapper mySdpObserver = new CallWrapper(true, call);
        final PeerConnectionObserver mPeerConnectionObserver = new PeerConnectionObserver(call);
        final LinkedList<IceServer> iceServerConfigs = this.iceServerConfigs;
        LinkedList<PeerConnection.IceServer> iceServers = toIceServers(iceServerConfigs);
        final PeerConnection.RTCConfiguration config = new PeerConnection.RTCConfiguration(iceServers);
        // App-to-phone calls use MAXCOMPAT bundling and other calls use BALANCED. RTCP must share
        // the media transport, candidates are gathered continually, Plan B SDP is used, and TCP
        // candidates are disabled.
        if (call.isAppToPhoneCall()) {
            config.bundlePolicy = PeerConnection.BundlePolicy.MAXCOMPAT;
        } else {
            config.bundlePolicy = PeerConnection.BundlePolicy.BALANCED;
        }
        config.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
        config.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
        config.sdpSemantics = PeerConnection.SdpSemantics.PLAN_B;
        config.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
        PeerConnection newPeerConnection = peerConnectionFactory.createPeerConnection(config, mPeerConnectionObserver);
        // The field is set before addStream and createOffer, because SessionDescriptionObserver,
        // addRemoteCandidate and StatsTask reach the connection through it.
        peerConnection = newPeerConnection;
        call.callFlag = true;
        newPeerConnection.addStream(localStream);
        if (offerRequired) {
            // The constraints are kept in the field. OfferToReceiveVideo follows isVideoCall, not
            // whether a camera was found.
            sdpConstraints = new MediaConstraints();
            sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
            if (isVideoCall) {
                sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
            } else {
                sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "false"));
            }
            peerConnection.createOffer(mySdpObserver, sdpConstraints);
        }
    }

    /**
     * Copies url, username and password of each entry, keeping the order. An empty list gives an
     * empty list, and a null list throws NullPointerException.
     */
    public static LinkedList<PeerConnection.IceServer> toIceServers(LinkedList<IceServer> iceServers) {
        LinkedList<PeerConnection.IceServer> servers = new LinkedList<>();
        for (IceServer server : iceServers) {
            servers.add(new PeerConnection.IceServer(server.url, server.username, server.password));
        }
        return servers;
    }

    public void setMuted(final boolean muted) {
        // Runs asynchronously on the shared executor. If there is no audio track yet, the task
        // does nothing.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (audioTrack != null) {
                    audioTrack.setEnabled(!muted);
                }
            }
        });

    }

    /**
     * Uses Camera2 when the device supports it, otherwise Camera1 with capture to texture. Returns
     * null when no camera yields a capturer.
     */
    public static VideoCapturer createVideoCapturer(Context context) {
        VideoCapturer videoCapturer;
        if (Camera2Enumerator.isSupported(context.getApplicationContext())) {
            Camera2Enumerator camera2Enumerator = new Camera2Enumerator(context.getApplicationContext());
            videoCapturer = findCameraCapturer(camera2Enumerator);
        } else {
            Camera1Enumerator camera1Enumerator = new Camera1Enumerator(true);
            videoCapturer = findCameraCapturer(camera1Enumerator);
        }
        return videoCapturer;
    }

    // Prefers a front-facing camera, then any other one
    public static VideoCapturer findCameraCapturer(CameraEnumerator enumerator) {
        String[] deviceNames = enumerator.getDeviceNames();
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);
                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }
        // A device whose createCapturer returns null is skipped. With no devices both loops skip
        // and null is returned.
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);
                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }
        return null;
    }

    /**
     * The type can be a digit string or a name, matched without case, so "Answer" gives id 3 and
     * ANSWER while "0" gives OFFER. An unknown type keeps id 1 and is handled as an offer. Missing
     * JSON keys, or a call before startCall when peerConnection is null, are caught and only
     * printed.
     */
    public void setRemoteDescription(MilatroCall sc, JSONObject jsonDescription) {
        try {
            String type = jsonDescription.getString("type");
            String sdp = jsonDescription.getString("sdp");
            int id = 1;
            if (type.equalsIgnoreCase("0") || type.equalsIgnoreCase("offer")) {
                id = 1;
            } else if (type.equalsIgnoreCase("1") || type.equalsIgnoreCase("pranswer")) {
                id = 2;
            } else if (type.equalsIgnoreCase("2") || type.equalsIgnoreCase("answer")) {
                id = 3;
            }
            boolean createOffer = false;
            SessionDescription.Type sdpType;
            switch (id) {
                case 1:
                    sdpType = SessionDescription.Type.OFFER;
                    createOffer = true;
                    break;

                case 2:
                    sdpType = SessionDescription.Type.PRANSWER;
                    break;

                case 3:
                    sdpType = SessionDescription.Type.ANSWER;
                    break;

                default:
                    sdpType = SessionDescription.Type.OFFER;
                    createOffer = true;
                    break;
            }
            // local=false makes onSetSuccess take the remote branch, with the sc passed in as its
            // call.
            SessionDescriptionObserver observer = new SessionDescriptionObserver(false, createOffer, sc);
            SessionDescription sessionDescription = new SessionDescription(sdpType, sdp);
            peerConnection.setRemoteDescription(observer, sessionDescription);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing key, or a null peerConnection, is caught and printed, and that candidate is
     * dropped. SessionDescriptionObserver calls this to drain queued candidates.
     */
    public void addRemoteCandidate(JSONObject jsonCandidate) {
        try {
            String sdpMid = jsonCandidate.getString("sdpMid");
            int sdpMLineIndex = jsonCandidate.getInt("sdpMLineIndex");
            String sdp = jsonCandidate.getString("candidate");
            IceCandidate iceCandidate = new IceCandidate(sdpMid, sdpMLineIndex, sdp);
            peerConnection.addIceCandidate(iceCandidate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by startCall and cleared by release, which makes release run at most once per start.
     */
    public boolean started = false;
    public boolean stopping = false;

    public Context context;
    public MilatroCall call;
    public PeerConnection peerConnection;
    /**
     * These statics are shared by every instance, and each startCall replaces the factory and the
     * EGL objects.
     */
    public static PeerConnectionFactory peerConnectionFactory;
    public static EglBase eglBase;

    public static EglBase.Context eglContext;
    public static ScheduledExecutorService executor;

    public MediaStream localStream;
    public static AudioSource audioSource;
    public static VideoSource videoSource;
    public static CameraVideoCapturer videoCapturer;
    public SurfaceTextureHelper surfaceTextureHelper;
    public VideoTrack videoTrack;
    public AudioTrack audioTrack;

    public LinkedList<IceServer> iceServerConfigs;

    /**
     * Read by SessionDescriptionObserver after a local set, to report the description to listener.
     */
    public SessionDescription localSessionDescription;

    /**
     * If this is null, SessionDescriptionObserver skips reporting the local description.
     */
    public SignalingListener listener = null;

    public MediaConstraints sdpConstraints;

    /**
     * Replaces the local stream on a live connection, e.g. upgrading to video. The audio track
     * keeps the call's mute state, and the audio source is reused. call.localStream is updated to
     * the new stream in both cases.
     */
    public void recreateLocalStream(boolean offerRequired, boolean videoCall) {
        call.eglContext = eglContext;
        // The old stream is removed and disposed before its replacement is built. The static audio
        // source survives and feeds the new audio track.
        peerConnection.removeStream(localStream);
        localStream.dispose();
        localStream = peerConnectionFactory.createLocalMediaStream("ARDAMS" + System.currentTimeMillis());
        audioTrack = peerConnectionFactory.createAudioTrack("ARDAMSa0" + System.currentTimeMillis(), audioSource);
        audioTrack.setEnabled(!call.isMute());
        localStream.addTrack(audioTrack);
        int videoWidth = 800, videoHeight = 480;
        if (videoCall) {
            // releaseVideo runs only when switching to video, so a running capturer is stopped and
            // replaced. With videoCall false, existing video objects are left in place.
            releaseVideo();
            videoCapturer = (CameraVideoCapturer) createVideoCapturer(context);
        }
        if (videoCall && videoCapturer != null) {
            surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", eglContext);
            videoSource = peerConnectionFactory.createVideoSource(videoCapturer.isScreencast());
            switch (call.quality) {
                case 0: {
                    videoHeight = 480;
                    videoWidth = 800;
                    break;
                }
                case 1: {
                    videoHeight = 720;
                    videoWidth = 1280;
                    break;
                }
                case 2: {
                    videoHeight = 1080;
                    videoWidth = 1920;
                    break;
                }
            }
            // Frames go straight to the source's own observer here, unlike in startCall, so
            // snapshotCallback is not served after a recreate.
            videoCapturer.initialize(surfaceTextureHelper, context, videoSource.getCapturerObserver());
            videoCapturer.startCapture(videoWidth, videoHeight, 30);
            videoTrack = peerConnectionFactory.createVideoTrack("ARDAMSv0" + System.currentTimeMillis(), videoSource);
            videoTrack.setEnabled(true);
            localStream.addTrack(videoTrack);
            // The call becomes a video call only when a camera capturer was found.
            call.setVideoCall(true);
        }
        call.localStream = localStream;

        // The new stream is added before any offer, so an offer made with offerRequired covers the
        // replaced media.
        peerConnection.addStream(localStream);
        if (call.callListener != null) {
            call.callListener.onLocalStream(call);
        }
        if (offerRequired) {
            sdpConstraints = new MediaConstraints();
            sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
            if (videoCall) {
                sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
            } else {
                sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "false"));
            }
            CallWrapper mySdpObserver = new CallWrapper(true, call);
            peerConnection.createOffer(mySdpObserver, sdpConstraints);
        }
    }

    /**
     * Setting snapshotCallback requests one frame from the startCall capture path. The callback
     * gets onSuccess with a bitmap, or onError if the frame is blank.
     */
    public VideoFrame pendingFrame;
    public CallbackListener<Bitmap> snapshotCallback;
}
