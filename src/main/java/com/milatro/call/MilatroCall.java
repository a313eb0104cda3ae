/*
 * Represents one voice or video call on top of a MilatroClient. It sends signalling packets
 * (start, state, stop, SDP, candidates, hold, DTMF, info, transfer) through the client's socket
 * sender and drives a WebRtcSession for media. Most public actions hop onto client.executor, while
 * eventListener carries session callbacks back into outgoing signalling and into the app's
 * MilatroCallListener. Every request takes its id from the shared SessionState.baseTimestamp
 * counter under SessionState.callLock and registers its StatusListener under that id. An incoming
 * call is answered by building the session from the packet stored in client.pendingRequests and
 * then applying SDP and candidates the client buffered; hangup or releaseCall tear it down, stop
 * the timers and upload the collected stats.
 */
package com.milatro.call;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.milatro.MilatroClient;
import com.milatro.call.WebRtcSession.SignalingListener;
import com.milatro.call.WebRtcSession.SignalingListener.IceConnectionState;
import com.milatro.exception.MilatroError;
import com.milatro.exception.MilatroException;
import com.milatro.listener.StatusListener;
import com.milatro.messaging.listeners.CallbackListener;
import com.milatro.video.TextureViewRenderer;

import app.common.CallWrapper;

import app.core.ListenerNotifier;
import app.core.LiveDataObserver;

import util.ConstraintHelper;

import java.util.LinkedList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.RendererCommon.RendererEvents;
import org.webrtc.RendererCommon.ScalingType;
import org.webrtc.SurfaceViewRenderer;

import unnamed.CameraSwitchCallback;
import unnamed.CodeTextPair;
import unnamed.CommandType;
import unnamed.IceCandidateData;
import unnamed.IceServer;
import unnamed.MediaUtils;
import unnamed.Packet;
import unnamed.RequestFactory;
import unnamed.SessionState;
import unnamed.MessageSendQueue;
import unnamed.StringPair;
import unnamed.MilatroPreferences;

/**
 * Call state lives in public fields that are read and written both by the methods below and by
 * session callbacks; callStatus is an integer code that moves through 180, 200 and 1000 here and
 * ends at 487 after hangup.
 */
public class MilatroCall {

    /**
     * When true, answer skips starting the connection watchdog; the stats timer still runs.
     */
    public boolean p2p;
    public MilatroClient client;
    public Context context;
    public int quality;
    public String callId;
    public boolean appToPhone;
    /**
     * Numeric call status: ringing sets 180, answer sets 200, a CONNECTED ICE state lifts 200 to
     * 1000, and hangup sets 487. Hold, unHold and the transfers need 200 or 1000, and hangup sends
     * nothing while it holds 486, 603 or 487.
     */
    public int callStatus;
    /**
     * Sent as the custom field of the start packet by makeCall, and only when non-null.
     */
    public String custom;
    public String customData;
    public String customId;
    public String from;
    public String fromAlias;
    /**
     * Set to ANSWERED by answer and to ENDED by hangup; answer refuses to proceed once it reads
     * ENDED.
     */
    public SignalingState signalingState;
    public String to;
    public String toAlias;
    public boolean videoCall;
    public boolean mute;
    public boolean phoneToApp;
    /**
     * True only for calls built with the constructor that takes no callId; hangup uses it to
     * choose a stop packet over a decline.
     */
    public boolean outgoingCall;
    /**
     * Appended to callId to form the key of buffered SDP and candidates in client.sdpSignals and
     * client.pendingSignals.
     */
    public String sessionKey;
    /**
     * When set, answer reports error -2 and hangup sends no packet to the server.
     */
    public boolean answeredOnOtherDevice;
    /**
     * Set as soon as a hold or unhold request is queued, not when it is confirmed; while true the
     * watchdog does not count stalled ticks.
     */
    public boolean onHoldLocal;

    public MilatroCallListener callListener;
    public MediaStream localStream;
    public MediaStream remoteStream;
    /**
     * Samples collected every three seconds, each an object mapping the sample's timestamp to
     * {bytesReceived}; recreated by startStatsTimer and read by uploadStats.
     */
    public JSONArray statsSamples;
    public TimerTask statsTask;
    public Timer statsTimer;
    /**
     * Request id of the latest signalling action (answer, hangup, makeCall, reject, ringing); each
     * of these overwrites it, while hold, DTMF, info and transfer use local ids instead.
     */
    public int signalingRequestId;
    /**
     * Passed to every renderer's init; none of the methods here assign it.
     */
    public EglBase.Context eglContext;
    public SurfaceViewRenderer localSurfaceView;
    public SurfaceViewRenderer remoteSurfaceView;
    public TextureViewRenderer localTextureView;
    public TextureViewRenderer remoteTextureView;

    /**
     * Renderers are created lazily with the call's context and kept until releaseCall or hangup
     * release and clear them, so repeated calls return the same view.
     */
    public SurfaceViewRenderer getLocalView() {
        if (localSurfaceView == null) {
            localSurfaceView = new SurfaceViewRenderer(context);
        }
        return localSurfaceView;
    }

    public SurfaceViewRenderer getRemoteView() {
        if (remoteSurfaceView == null) {
            remoteSurfaceView = new SurfaceViewRenderer(context);
        }
        return remoteSurfaceView;
    }

    /**
     * TextureView-based counterparts of the surface renderers, cached the same way and released by
     * the same teardown.
     */
    public TextureViewRenderer getLocalView2() {
        if (localTextureView == null) {
            localTextureView = new TextureViewRenderer(context);
        }
        return localTextureView;
    }

    public TextureViewRenderer getRemoteView2() {
        if (remoteTextureView == null) {
            remoteTextureView = new TextureViewRenderer(context);
        }
        return remoteTextureView;
    }

    /**
     * Each short overload fills in SCALE_ASPECT_FIT and/or a null events listener and ends in the
     * three-argument form.
     */
    public void renderLocalView(boolean zOrderMediaOverlay) {
        renderLocalView(zOrderMediaOverlay, ScalingType.SCALE_ASPECT_FIT, null);
    }

    public void renderLocalView2() {
        renderLocalView2(ScalingType.SCALE_ASPECT_FIT, null);
    }

    public void renderLocalView(boolean zOrderMediaOverlay, RendererEvents eventsListener) {
        renderLocalView(zOrderMediaOverlay, ScalingType.SCALE_ASPECT_FIT, eventsListener);
    }

    public void renderLocalView2(RendererEvents eventsListener) {
        renderLocalView2(ScalingType.SCALE_ASPECT_FIT, eventsListener);
    }

    public void renderLocalView(boolean zOrderMediaOverlay, ScalingType scalingType) {
        renderLocalView(zOrderMediaOverlay, scalingType, null);
    }

    public void renderLocalView2(ScalingType scalingType) {
        renderLocalView2(scalingType, null);
    }

    /**
     * Attaches the first local video track to the cached surface renderer; returns without
     * touching the view when there is no local stream or it has no video track, as in a voice call
     * before video is enabled.
     */
    public void renderLocalView(boolean zOrderMediaOverlay, ScalingType scalingType, RendererEvents eventsListener) {
        if (localStream == null || localStream.videoTracks == null || localStream.videoTracks.size() <= 0) {
            return;
        }

        SurfaceViewRenderer localView = getLocalView();

        // Releasing before init lets this method run again, for example with a different events
        // listener, without initialising the renderer twice.
        localView.release();
        localView.init(eglContext, eventsListener);

        // A null scaling type leaves the renderer's current scaling untouched; each case passes
        // the matching constant on unchanged.
        if (scalingType != null) {
            switch (scalingType) {
                case SCALE_ASPECT_FIT:
                    localView.setScalingType(ScalingType.SCALE_ASPECT_FIT);
                    break;
                case SCALE_ASPECT_FILL:
                    localView.setScalingType(ScalingType.SCALE_ASPECT_FILL);
                    break;
                case SCALE_ASPECT_BALANCED:
                    localView.setScalingType(ScalingType.SCALE_ASPECT_BALANCED);
                    break;
            }
        }
        // The local preview is mirrored while remote views are not; the z-order flag decides
        // whether this surface is drawn above another media SurfaceView such as the remote one.
        localView.setMirror(true);
        localView.setZOrderMediaOverlay(zOrderMediaOverlay);
        localView.setEnableHardwareScaler(true);

        // Only the track at index 0 is rendered; any further video tracks are ignored.
        localStream.videoTracks.get(0).addSink(localView);
    }

    /**
     * Same flow as renderLocalView for the texture renderer; no z-order setting is applied on this
     * path.
     */
    public void renderLocalView2(ScalingType scalingType, RendererEvents eventsListener) {
        if (localStream == null || localStream.videoTracks == null || localStream.videoTracks.size() <= 0) {
            return;
        }

        TextureViewRenderer localView = getLocalView2();

        localView.release();
        localView.init(eglContext, eventsListener);

        if (scalingType != null) {
            switch (scalingType) {
                case SCALE_ASPECT_FIT:
                    localView.setScalingType(ScalingType.SCALE_ASPECT_FIT);
                    break;
                case SCALE_ASPECT_FILL:
                    localView.setScalingType(ScalingType.SCALE_ASPECT_FILL);
                    break;
                case SCALE_ASPECT_BALANCED:
                    localView.setScalingType(ScalingType.SCALE_ASPECT_BALANCED);
                    break;
            }
        }
        localView.setMirror(true);
        localView.setEnableHardwareScaler(true);

        localStream.videoTracks.get(0).addSink(localView);
    }

    public void renderRemoteView(boolean zOrderMediaOverlay) {
        renderRemoteView(zOrderMediaOverlay, ScalingType.SCALE_ASPECT_FIT, null);
    }

    public void renderRemoteView2() {
        renderRemoteView2(ScalingType.SCALE_ASPECT_FIT, null);
    }

    public void renderRemoteView(boolean zOrderMediaOverlay, RendererEvents eventsListener) {
        renderRemoteView(zOrderMediaOverlay, ScalingType.SCALE_ASPECT_FIT, eventsListener);
    }

    public void renderRemoteView2(RendererEvents eventsListener) {
        renderRemoteView2(ScalingType.SCALE_ASPECT_FIT, eventsListener);
    }

    public void renderRemoteView(boolean zOrderMediaOverlay, ScalingType scalingType) {
        renderRemoteView(zOrderMediaOverlay, scalingType, null);
    }

    public void renderRemoteView2(ScalingType scalingType) {
        renderRemoteView2(scalingType, null);
    }

    /**
     * Remote counterpart of renderLocalView, fed by the stream stored in onAddStream; until that
     * callback has run the method returns early, while calling it from onRemoteStream guarantees
     * the stream is present.
     */
    public void renderRemoteView(boolean zOrderMediaOverlay, ScalingType scalingType, RendererEvents eventsListener) {
        if (remoteStream == null || remoteStream.videoTracks == null || remoteStream.videoTracks.size() <= 0) {
            return;
        }

        SurfaceViewRenderer remoteView = getRemoteView();

        remoteView.release();
        remoteView.init(eglContext, eventsListener);

        if (scalingType != null) {
            switch (scalingType) {
                case SCALE_ASPECT_FIT:
                    remoteView.setScalingType(ScalingType.SCALE_ASPECT_FIT);
                    break;
                case SCALE_ASPECT_FILL:
                    remoteView.setScalingType(ScalingType.SCALE_ASPECT_FILL);
                    break;
                case SCALE_ASPECT_BALANCED:
                    remoteView.setScalingType(ScalingType.SCALE_ASPECT_BALANCED);
                    break;
            }
        }
        // Remote video is shown unmirrored, as received.
        remoteView.setMirror(false);
        remoteView.setZOrderMediaOverlay(zOrderMediaOverlay);
        remoteView.setEnableHardwareScaler(true);
        remoteStream.videoTracks.get(0).addSink(remoteView);
    }

    /**
     * Texture variant of renderRemoteView, with the same early return when no remote video track
     * exists.
     */
    public void renderRemoteView2(ScalingType scalingType, RendererEvents eventsListener) {
        if (remoteStream == null || remoteStream.videoTracks == null || remoteStream.videoTracks.size() <= 0) {
            return;
        }

        TextureViewRenderer remoteView = getRemoteView2();

        remoteView.release();
        remoteView.init(eglContext, eventsListener);

        if (scalingType != null) {
            switch (scalingType) {
                case SCALE_ASPECT_FIT:
                    remoteView.setScalingType(ScalingType.SCALE_ASPECT_FIT);
                    break;
                case SCALE_ASPECT_FILL:
                    remoteView.setScalingType(ScalingType.SCALE_ASPECT_FILL);
                    break;
                case SCALE_ASPECT_BALANCED:
                    remoteView.setScalingType(ScalingType.SCALE_ASPECT_BALANCED);
                    break;
            }
        }
        remoteView.setMirror(false);
        remoteView.setEnableHardwareScaler(true);
        remoteStream.videoTracks.get(0).addSink(remoteView);
    }

    /**
     * Computed by initCameras: true only when both a front and a back camera name were found.
     */
    public boolean canSwitchCamera = false;

    public boolean callFlag;
    /**
     * Cleared by the watchdog just before it creates an ICE-restart offer.
     */
    public boolean renegotiating;
    /**
     * When true, answer drains client.pendingSignals for this call into the session; the watchdog
     * clears it on ICE restart.
     */
    public boolean hasQueuedSignals;
    /** Set once the server ended the call or found the callee busy: later signalling is ignored. */
    public boolean ended;

    /**
     * Media session created in answer; null before that and after teardown, and the media actions
     * below do nothing while it is null.
     */
    public WebRtcSession peerConnection;

    /**
     * Receives WebRtcSession callbacks and turns them into status changes, outgoing signalling
     * packets and MilatroCallListener events.
     */
    public SignalingListener eventListener = new SignalingListener() {
        @Override
        public void onIceStateChanged(IceConnectionState state) {
            // CONNECTED lifts an answered call from 200 to 1000; any other status, such as 180, is
            // left as it is, but the app is still told media connected.
            if (state == IceConnectionState.CONNECTED) {
                if (callStatus == 200) {
                    callStatus = 1000;
                }
                if (callListener != null) {
                    callListener.onMediaStateChange(MilatroCall.this, MediaState.CONNECTED);
                }


            }
            // Only CONNECTED and DISCONNECTED reach the app; any other ICE state is dropped here.
            if (state == IceConnectionState.DISCONNECTED) {
                if (callListener != null) {
                    callListener.onMediaStateChange(MilatroCall.this, MediaState.DISCONNECTED);
                }
            }
        }

        // Wraps a local SDP as {sdp, type} and queues it as a CALL_SDP_CANDIDATE packet whose own
        // type is "sdp"; a description code outside 1 to 3 is sent with no type key.
        @Override
        public void onLocalDescription(CodeTextPair description) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("sdp", description.text);

                // 1 = offer, 3 = answer, 2 = provisional answer
                if (description.code == 1) {
                    jsonObject.put("type", "offer");
                } else if (description.code == 3) {
                    jsonObject.put("type", "answer");
                } else if (description.code == 2) {
                    jsonObject.put("type", "pranswer");
                }

                Packet packet = new Packet(CommandType.CALL_SDP_CANDIDATE);
                packet.putValue(callId, "callId");
                packet.putValue(jsonObject, "data");
                // Ids come from the process-wide counter, incremented under the lock so concurrent
                // senders never get the same id.
                synchronized (SessionState.callLock) {
                    SessionState.baseTimestamp++;
                    packet.putValue(SessionState.baseTimestamp, "requestId");
                }
                packet.putValue("sdp", "type");

                client.socketSender.enqueue(packet);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Sends each local candidate as {sdpMid, sdpMLineIndex, candidate} in a CALL_SDP_CANDIDATE
        // packet whose type is "candidate".
        @Override
        public void onIceCandidate(IceCandidateData iceCandidateData) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("sdpMid", iceCandidateData.sdpMid);
                jsonObject.put("sdpMLineIndex", iceCandidateData.sdpMLineIndex);
                jsonObject.put("candidate", iceCandidateData.sdp);

                Packet packet = new Packet(CommandType.CALL_SDP_CANDIDATE);
                packet.putValue(callId, "callId");
                synchronized (SessionState.callLock) {
                    SessionState.baseTimestamp++;
                    packet.putValue(SessionState.baseTimestamp, "requestId");
                }
                packet.putValue("candidate", "type");
                packet.putValue(jsonObject, "data");

                // Once media is connected, candidates are only sent while the socket is up
                if (callStatus < 1000) {
                    client.socketSender.enqueue(packet);
                } else if (client.isConnected()) {
                    client.socketSender.enqueue(packet);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Stores the remote stream, tells the app, then reapplies the mute flag to the session so
        // a mute chosen while no session existed is not lost.
        @Override
        public void onAddStream(MediaStream mediaStream) {
            remoteStream = mediaStream;

            if (callListener != null) {
                callListener.onRemoteStream(MilatroCall.this);
            }

            peerConnection.setMuted(mute);
        }
    };

    /**
     * Runs the stall check every second after answer on non-p2p calls; cancelled by hangup and
     * releaseCall.
     */
    public Timer connectionWatchdogTimer;
    public TimerTask connectionWatchdogTask;
    /**
     * Byte total seen by the previous watchdog tick; it starts at 0, so the first tick's delta is
     * the whole total.
     */
    public long lastBytesReceived;
    /**
     * Consecutive watchdog ticks with no new bytes while the socket is connected and the call is
     * not on local hold.
     */
    public int stalledCount;

    /**
     * Finds the first front-facing and first back-facing camera, using Camera2 when the device
     * supports it and Camera1 otherwise; with no cameras both names stay empty and switching is
     * disabled.
     */
    public final void initCameras() {

        CameraEnumerator enumerator;
        if (Camera2Enumerator.isSupported(context)) {
            enumerator = new Camera2Enumerator(context);
        } else {
            enumerator = new Camera1Enumerator();
        }
        String[] deviceNames = enumerator.getDeviceNames();

        if (deviceNames.length > 0) {
            for (String name : deviceNames) {
                if (enumerator.isFrontFacing(name)) {
                    frontCameraName = name;
                    break;
                }
            }

            for (String name : deviceNames) {
                if (enumerator.isBackFacing(name)) {
                    backCameraName = name;
                    break;
                }
            }
        }

        // Example: a device with only a front camera gets frontCameraName set and backCameraName
        // empty, so this is false and switchCamera reports the missing rear camera.
        canSwitchCamera = !MediaUtils.isBlank(frontCameraName) && !MediaUtils.isBlank(backCameraName);
    }

    /**
     * Switches to a named device without checking canSwitchCamera; frontCamera is not updated
     * here, so the no-argument switch still chooses its target from the previous value.
     */
    public void switchCamera(StatusListener listener, String deviceName) {
        if (client == null) {
            throw new MilatroException("MilatroClient is null");
        }

        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerConnection != null) {
                    // The capturer is a static field of WebRtcSession, not held per call; when it
                    // or the session is null nothing happens and the listener is never called.
                    CameraVideoCapturer capturer = WebRtcSession.videoCapturer;
                    if (capturer != null) {
                        capturer.switchCamera(new CameraSwitchCallback(listener), deviceName);
                    }
                }
            }
        });
    }

    /**
     * Toggles between the two cameras found by initCameras; when they are not both present the
     * listener gets error -1 naming what is missing.
     */
    public void switchCamera(final StatusListener listener) {
        if (client == null) {
            throw new MilatroException("MilatroClient is null");
        }

        if (canSwitchCamera) {
            client.executor.execute(new Runnable() {
                @Override
                public void run
                        () {
                    if (peerConnection != null) {
                        // Wraps the caller's listener so frontCamera flips only after the capturer
                        // reports success; a failed switch leaves it unchanged.
                        StatusListener switchListener = new StatusListener() {
                            @Override
                            public void onError(MilatroError error) {
                                super.onError(error);
                                if (listener != null) {
                                    listener.onError(error);
                                }
                            }

                            @Override
                            public void onSuccess() {
                                frontCamera = !frontCamera;
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                            }
                        };

                        // Example: with frontCamera true the target is backCameraName, and on
                        // success frontCamera becomes false so the next call goes back to the
                        // front camera.
                        String deviceName = frontCamera ? backCameraName : frontCameraName;
                        CameraVideoCapturer capturer = WebRtcSession.videoCapturer;
                        if (capturer != null) {
                            capturer.switchCamera(new CameraSwitchCallback(switchListener), deviceName);
                        }
                    }
                }
            });
        } else {
            // canSwitchCamera is false only when at least one name is blank, so exactly one of
            // these branches reports the reason.
            if (MediaUtils.isBlank(frontCameraName) && MediaUtils.isBlank(backCameraName)) {
                ListenerNotifier.notifyError(-1, "The device does not have any cameras", listener);
            } else if (MediaUtils.isBlank(backCameraName)) {
                ListenerNotifier.notifyError(-1, "The device does not have a rear camera", listener);
            } else if (MediaUtils.isBlank(frontCameraName)) {
                ListenerNotifier.notifyError(-1, "The device does not have a front camera", listener);
            }
        }
    }

    /**
     * Which camera is taken as active; starts true and is flipped by the no-argument switchCamera
     * on success.
     */
    public boolean frontCamera = true;

    public String frontCameraName = "";

    public String backCameraName = "";

    public final MilatroClient getClient() {
        return client;
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Outgoing call: it has no callId yet, so it is not put in callsByCallId; makeCall indexes it
     * in client.callsById by request id instead.
     */
    public MilatroCall(MilatroClient client, String from,
                        String to) {
        this.context = client.getContext();
        this.client = client;
        this.from = from;
        this.to = to;
        outgoingCall = true;

        initCameras();
    }

    /**
     * Incoming call with a known callId: registered in the client's callsByCallId map at once,
     * replacing any earlier call under the same id; outgoingCall stays false.
     */
    public MilatroCall(MilatroClient client, String callId, String from,
                        String to) {
        this.callId = callId;
        this.context = client.getContext();
        this.client = client;
        this.from = from;
        this.to = to;

        initCameras();

        Map<String, MilatroCall> callMap = client.getCallsByCallId();
        callMap.put(callId, this);
    }

    public String getCallId() {
        return this.callId;
    }

    public int getCallStatus() {
        return this.callStatus;
    }

    public String getCustomDataFromYourServer() {
        return this.customData;
    }

    public String getCustomId() {
        return this.customId;
    }

    public String getFrom() {
        return this.from;
    }

    public String getFromAlias() {
        return this.fromAlias;
    }

    public SignalingState getState() {
        return this.signalingState;
    }

    public String getTo() {
        return this.to;
    }

    public String getToAlias() {
        return this.toAlias;
    }

    public boolean isAppToPhoneCall() {
        return this.appToPhone;
    }

    public boolean isMute() {
        return this.mute;
    }

    public boolean isP2P() {
        return this.p2p;
    }

    public boolean isPhoneToAppCall() {
        return this.phoneToApp;
    }

    public boolean isVideoCall() {
        return this.videoCall;
    }

    /**
     * The listener is assigned on the client executor, so callbacks fired before that task runs
     * still see the previous listener.
     */
    public void setCallListener(final MilatroCallListener listener) {
        if (client == null) {
            throw new MilatroException("MilatroClient is null");
        }

        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                MilatroCall.this.callListener = listener;
            }
        });
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setVideoCall(boolean videoCall) {
        this.videoCall = videoCall;
    }

    /**
     * Permissions are checked on the caller's thread; everything else runs on client.executor.
     */
    public void answer(final StatusListener listener) {
        if (client == null) {
            throw new MilatroException("MilatroClient is null");
        }

        // A voice call needs microphone permission only, a video call also the camera; on refusal
        // both the given listener and the call listener get error -1 and nothing is sent.
        boolean allow = ContextCompat.checkSelfPermission(context,
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;

        if (videoCall) {
            allow = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        }

        if (!allow) {
            if (listener != null) {
                ListenerNotifier.notifyError(-1, "Permission is not granted", listener);
            }
            if (callListener != null) {
                callListener.onError(MilatroCall.this, -1, "Permission is not granted");
            }
            return;
        }

        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                // Checked in order: client connection, answered on another device, already ended;
                // each failure only reports and returns.
                if (!client.isAlreadyConnected()) {
                    if (callListener != null) {
                        callListener.onError(MilatroCall.this, -1, "MilatroClient has not been connected yet.");
                    }
                    return;
                }
                if (answeredOnOtherDevice) {
                    if (callListener != null) {
                        callListener.onError(MilatroCall.this, -2, "This call is answered from another device.");
                    }
                    return;
                }
                if (signalingState == SignalingState.ENDED) {
                    if (callListener != null) {
                        callListener.onSignalingStateChange(MilatroCall.this, SignalingState.ENDED, "Ended", -1, "");
                    }
                    return;
                }
                synchronized (SessionState.callLock) {
                    SessionState.baseTimestamp++;
                    signalingRequestId = SessionState.baseTimestamp;
                }

                // The stored start packet for this call carries the ICE servers; without it no
                // session is created here.
                Packet p = client.pendingRequests.get(callId);
                if (p != null) {
                    try {
                        p.parseJson();

                        boolean fromInternal = p.getBool("fromInternal");
                        JSONArray iceServersArray = (JSONArray) p.getObject("iceServers");
                        LinkedList<IceServer> iceServers = new LinkedList<>();
                        // Each entry must have urls, username and credential strings, or getString
                        // throws and the answer stops with "Invalid call data." before any status
                        // is sent.
                        for (int i = 0; i < iceServersArray.length(); i++) {
                            JSONObject iceJson = iceServersArray.getJSONObject(i);
                            IceServer ice = new IceServer(iceJson.getString("urls"), iceJson.getString("username"), iceJson.getString("credential"));
                            iceServers.add(ice);
                        }

                        // A call not marked fromInternal is treated as coming from a phone.
                        phoneToApp = !fromInternal;

                        peerConnection = new WebRtcSession(MilatroCall.this, iceServers, eventListener);
                        peerConnection.startCall(false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (callListener != null) {
                            callListener.onError(MilatroCall.this, -1, "Invalid call data.");
                        }
                        return;
                    }
                }

                // Status and state change before the server replies; the caller's listener is
                // registered under the request id of the 200 state packet.
                callStatus = 200;
                signalingState = SignalingState.ANSWERED;

                if (listener != null) {
                    SessionState.statusListeners.put(signalingRequestId, listener);
                }
                RequestFactory.sendCallState(client, signalingRequestId, callId, 200);

                if (callListener != null) {
                    callListener.onSignalingStateChange(MilatroCall.this, signalingState, "Starting", -1, "");
                }

                // Apply the remote SDP and candidates that arrived before the call was answered
                String sdpSignalKey = callId + sessionKey;
                // The remote SDP is applied before queued candidates, since WebRTC does not accept
                // remote candidates until a remote description exists; the buffered entry is
                // removed only after it was applied.
                StringPair sdpSignal = client.sdpSignals.get(sdpSignalKey);
                if (sdpSignal != null) {
                    try {
                        JSONObject sdpJson = new JSONObject(sdpSignal.second);
                        peerConnection.setRemoteDescription(MilatroCall.this, sdpJson);

                        client.sdpSignals.remove(sdpSignalKey);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // poll consumes the queue, so it ends empty; a malformed entry is skipped and the
                // remaining candidates still apply.
                if (hasQueuedSignals) {
                    LinkedBlockingQueue<StringPair> pendingQueue = client.pendingSignals.get(sdpSignalKey);
                    if (pendingQueue != null) {
                        while (!pendingQueue.isEmpty()) {
                            StringPair pendingSignal = pendingQueue.poll();
                            try {
                                JSONObject cand = new JSONObject(pendingSignal.second);
                                peerConnection.addRemoteCandidate(cand);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // The watchdog starts only for calls that are not peer-to-peer; the stats timer
                // runs for every answered call.
                if (!p2p) {
                    startConnectionWatchdog();
                }

                startStatsTimer();

            }
        });
    }

    /**
     * Cancels the sampling task and timer and clears both fields; the null checks let it run more
     * than once.
     */
    private void stopStatsTimer() {
        if (statsTask != null) {
            statsTask.cancel();
            statsTask = null;
        }
        if (statsTimer != null) {
            statsTimer.cancel();
            statsTimer = null;
        }
    }

    /**
     * Starts a fresh sample array and a timer that requests stats immediately and then every 3000
     * ms; each report appends one sample.
     */
    public final void startStatsTimer() {
        statsSamples = new JSONArray();
        statsTimer = new Timer();
        statsTask = new TimerTask() {
            @Override
            public void run() {
                getStats(new CallStatsListener() {
                    @Override
                    public void onCallStats(MilatroCallStats statsReport) {
                        try {
                            JSONObject statsJson = new JSONObject();
                            // The sample is keyed by the report's timestamp, e.g. {"<timeStamp>":
                            // {"bytesReceived": 5120}}.
                            statsJson.put("bytesReceived", (long) statsReport.callBytesReceived);
                            JSONObject statsObj = new JSONObject();
                            statsObj.put(String.valueOf(statsReport.timeStamp), statsJson);
                            statsSamples.put(statsObj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        statsTimer.schedule(statsTask, 0, 3000);
    }

    /**
     * Ticks every 1000 ms starting at once and compares bytes received with the previous tick to
     * detect media that has stopped arriving.
     */
    public final void startConnectionWatchdog() {
        connectionWatchdogTimer = new Timer();
        connectionWatchdogTask = new TimerTask() {
            @Override
            public void run() {
                getStats(new CallStatsListener() {
                    @Override
                    public void onCallStats(MilatroCallStats statsReport) {
                        long bytesReceived = statsReport.callBytesReceived;
                        long delta = bytesReceived - lastBytesReceived;
                        lastBytesReceived = bytesReceived;
                        // A tick counts as stalled only when no bytes arrived, the socket is
                        // connected and the call is not on local hold; every other case falls
                        // through and resets the counter.
                        if (delta <= 0) {
                            if (client != null && client.isConnected()) {
                                if (!onHoldLocal) {
                                    // Restart ICE after more than 8 checks in a row without received media
                                    if (++stalledCount > 8) {
                                        // Example: with media stopped, ticks one to eight only
                                        // count; the ninth tick, about nine seconds in, resets the
                                        // count and sends an ICE-restart offer, after which
                                        // counting starts again.
                                        stalledCount = 0;
                                        WebRtcSession session = peerConnection;
                                        if (session != null) {
                                            // Constraints are built once if the session has none:
                                            // receive audio always, receive video only for a video
                                            // call.
                                            if (session.sdpConstraints == null) {
                                                session.sdpConstraints = new MediaConstraints();
                                                ConstraintHelper.addPair("OfferToReceiveAudio", "true", session.sdpConstraints.mandatory);
                                                if (session.call.isVideoCall()) {
                                                    ConstraintHelper.addPair("OfferToReceiveVideo", "true", session.sdpConstraints.mandatory);
                                                } else {
                                                    ConstraintHelper.addPair("OfferToReceiveVideo", "false", session.sdpConstraints.mandatory);
                                                }
                                            }
                                            // IceRestart is added on every restart on top of the
                                            // session's existing mandatory constraints.
                                            ConstraintHelper.addPair("IceRestart", "true", session.sdpConstraints.mandatory);
                                            MilatroCall sessionCall = session.call;
                                            sessionCall.renegotiating = false;
                                            sessionCall.hasQueuedSignals = false;
                                            CallWrapper offerObserver = new CallWrapper(true, sessionCall);
                                            // The offer goes straight to the underlying peer
                                            // connection with the session's constraints;
                                            // CallWrapper receives the result.
                                            session.peerConnection.createOffer(offerObserver, session.sdpConstraints);
                                            return;
                                        }
                                    }
                                    return;
                                }
                            }
                        }
                        stalledCount = 0;
                    }
                });
            }
        };
        connectionWatchdogTimer.schedule(connectionWatchdogTask, 0, 1000);
    }

    /**
     * Toggles the existing local video track; with no track, enabling rebuilds the local stream
     * while disabling does nothing, and before answer creates the session nothing happens at all.
     */
    public void enableVideo(final boolean enable) {
        if (client == null) {
            throw new MilatroException("MilatroClient is null");
        }

        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerConnection != null) {
                    MediaStreamTrack videoTrack = peerConnection.videoTrack;
                    if (videoTrack != null) {
                        videoTrack.setEnabled(enable);
                    } else if (enable) {
                        peerConnection.recreateLocalStream(true, true);
                    }
                }
            }
        });
    }

    /**
     * Two hops: onto client.executor to read peerConnection, then onto WebRtcSession's executor
     * where StatsTask gathers the report; with no session the listener is never called. Both
     * timers call this from their own threads.
     */
    public void getStats(final CallStatsListener statsListener) {
        if (client == null) {
            throw new MilatroException("MilatroClient is null");
        }

        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerConnection != null) {
                    WebRtcSession.executor.execute(new StatsTask(peerConnection, statsListener));
                }
            }
        });
    }

    /**
     * Appends {callId: samples} to the JSON array kept under the "stats" preference, commits it,
     * then sends the samples; does nothing when there are no samples or no callId.
     */
    public final void uploadStats() {
        if (statsSamples == null || statsSamples.length() == 0
                || callId == null) return;

        String stats = MilatroPreferences.getInstance(context).getValue("stats");
        try {
            JSONObject message = new JSONObject();
            message.put(callId, statsSamples);

            JSONArray array;
            // An existing stored array is extended, otherwise a new one is started; stored text
            // that fails to parse throws JSONException and stops the whole upload.
            if (stats != null && stats.length() > 0) {
                array = new JSONArray(stats);
                array.put(message);
            } else {
                array = new JSONArray();
                array.put(message);
            }

            MilatroPreferences.getInstance(context);
            MilatroPreferences.editor.putString("stats", array.toString());
            MilatroPreferences.editor.commit();

            // Large sample sets are sent in batches
            if (statsSamples.length() <= 60) {
                MediaUtils.sendCallStats(context, client.accessToken, callId, client.deviceId, statsSamples);
            } else {
                JSONArray samples = new JSONArray();

                // Example with 130 samples: the first send covers indices 0 to 60 (61 samples,
                // sent when i reaches 60), the second 61 to 120, and the last 121 to 129 at the
                // final index.
                for (int i = 0; i < statsSamples.length(); i++) {
                    samples.put(statsSamples.getJSONObject(i));

                    if ((i > 0 && i % 60 == 0) || i == statsSamples.length() - 1) {
                        MediaUtils.sendCallStats(context, client.accessToken, callId, client.deviceId, samples);
                        samples = new JSONArray();
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tears the call down without sending any signalling: stops both timers, drops buffered
     * signals and the pending request, optionally unregisters the call, releases media and views,
     * and uploads stats. It throws if client is null, but only after the timers are stopped.
     */
    public final void releaseCall(boolean removeCall) {
        stopStatsTimer();
        if (connectionWatchdogTask != null) {
            connectionWatchdogTask.cancel();
            connectionWatchdogTask = null;
        }
        if (connectionWatchdogTimer != null) {
            connectionWatchdogTimer.cancel();
            connectionWatchdogTimer = null;
        }

        if (client == null) {
            throw new MilatroException("MilatroClient has not been initialized.");
        }

        if (connectionWatchdogTask != null) {
            connectionWatchdogTask.cancel();
            connectionWatchdogTask = null;
        }

        if (connectionWatchdogTimer != null) {
            connectionWatchdogTimer.cancel();
            connectionWatchdogTimer = null;
        }

        if (callId != null) {
            // Buffered signals are removed only when a non-empty sessionKey forms their key.
            if (sessionKey != null && sessionKey.length() > 0) {
                String sdpSignalKey = callId + sessionKey;
                client.sdpSignals.remove(sdpSignalKey);
                client.pendingSignals.remove(sdpSignalKey);
            }

            client.pendingRequests.remove(callId);
            // Passing false keeps the call findable by callId after teardown.
            if (removeCall) {
                client.callsByCallId.remove(callId);
            }

        }

        // The session is released before the renderers, and every field is nulled so a later
        // render call builds new views.
        if (peerConnection != null) {
            peerConnection.release();
            peerConnection = null;
        }

        if (localSurfaceView != null) {
            localSurfaceView.release();
            localSurfaceView = null;
        }

        if (localTextureView != null) {
            localTextureView.release();
            localTextureView = null;
        }

        if (remoteSurfaceView != null) {
            remoteSurfaceView.release();
            remoteSurfaceView = null;
        }

        if (remoteTextureView != null) {
            remoteTextureView.release();
            remoteTextureView = null;
        }

        uploadStats();
    }

    /**
     * Stops the timers, tells the server unless the call already ended or was answered elsewhere,
     * then releases media locally without waiting for the reply.
     */
    public void hangup(final StatusListener listener) {
        if (client == null) {
            throw new MilatroException("MilatroClient is null");
        }

        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                stopStatsTimer();

                if (connectionWatchdogTask != null) {
                    connectionWatchdogTask.cancel();
                    connectionWatchdogTask = null;
                }
                if (connectionWatchdogTimer != null) {
                    connectionWatchdogTimer.cancel();
                    connectionWatchdogTimer = null;
                }

                if (client == null) {
                    throw new MilatroException("MilatroClient has not been initialized.");
                }
                if (callId != null) {
                    // Unlike releaseCall, an empty but non-null sessionKey still forms a key here.
                    if (sessionKey != null) {
                        String sdpSignalKey = callId + sessionKey;
                        client.sdpSignals.remove(sdpSignalKey);
                        client.pendingSignals.remove(sdpSignalKey);
                    }

                    client.pendingRequests.remove(callId);

                    if (!answeredOnOtherDevice) {
                        // No packet is sent while callStatus holds 486, 603 or 487; since hangup
                        // itself sets 487, a second hangup sends nothing.
                        if (callStatus != 486 && callStatus != 603 && callStatus != 487) {
                            synchronized (SessionState.callLock) {
                                SessionState.baseTimestamp++;
                                signalingRequestId = SessionState.baseTimestamp;
                            }
                            // Wraps the caller's listener: on success the app also gets ENDED and
                            // the call is removed from callsByCallId; on error only the caller
                            // hears of it.
                            StatusListener statusListener = new StatusListener() {
                                @Override
                                public void onError(MilatroError error) {
                                    super.onError(error);
                                    if (listener != null) {
                                        listener.onError(error);
                                    }
                                }

                                @Override
                                public void onSuccess() {
                                    if (listener != null) {
                                        listener.onSuccess();
                                    }
                                    if (callListener != null) {
                                        callListener.onSignalingStateChange(MilatroCall.this, SignalingState.ENDED, "Ended", -1, "");
                                    }
                                    client.callsByCallId.remove(callId);
                                }
                            };

                            SessionState.statusListeners.put(signalingRequestId, statusListener);

                            // An incoming call that was never answered is declined instead of stopped
                            if (outgoingCall || callStatus == 1000 || callStatus == 200) {
                                Packet packet = new Packet(CommandType.CALL_STOP);
                                LiveDataObserver.putRequestFields(signalingRequestId, packet, "callId", callId);
                                MessageSendQueue sender = client.socketSender;
                                if (sender != null) {
                                    sender.enqueue(packet);
                                }
                            } else {
                                RequestFactory.sendCallState(client, signalingRequestId, callId, 486);
                            }
                        }
                    }
                }

                // Set whether or not a packet was sent, so the call reads as ended at once.
                callStatus = 487;
                signalingState = SignalingState.ENDED;

                if (peerConnection != null) {
                    peerConnection.release();
                    peerConnection = null;
                }

                if (localSurfaceView != null) {
                    localSurfaceView.release();
                    localSurfaceView = null;
                }
                if (localTextureView != null) {
                    localTextureView.release();
                    localTextureView = null;
                }

                if (remoteSurfaceView != null) {
                    remoteSurfaceView.release();
                    remoteSurfaceView = null;
                }
                if (remoteTextureView != null) {
                    remoteTextureView.release();
                    remoteTextureView = null;
                }

                uploadStats();
            }
        });
    }

    /**
     * Same permission check as answer, then on client.executor queues a CALL_START packet with the
     * to, from and video fields and the optional custom field.
     */
    public void makeCall(final StatusListener listener) {
        if (client == null) {
            throw new MilatroException("MilatroClient is null");
        }

        boolean allow = ContextCompat.checkSelfPermission(context,
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;

        if (videoCall) {
            allow = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        }

        if (!allow) {
            if (listener != null) {
                ListenerNotifier.notifyError(-1, "Permission is not granted", listener);
            }
            if (callListener != null) {
                callListener.onError(MilatroCall.this, -1, "Permission is not granted");
            }
            return;
        }

        client.executor.execute(new Runnable() {
            @Override
            public void run() {

                if (!client.isAlreadyConnected()) {
                    if (callListener != null) {
                        callListener.onError(MilatroCall.this, -1, "MilatroClient has not been connected yet.");
                    }
                    return;
                }
                synchronized (SessionState.callLock) {
                    SessionState.baseTimestamp++;
                    signalingRequestId = SessionState.baseTimestamp;
                }

                if (listener != null) {
                    SessionState.statusListeners.put(signalingRequestId, listener);
                }
                // Indexed by request id, since callId is still unset for an outgoing call.
                client.callsById.put(signalingRequestId, MilatroCall.this);
                Packet packet = new Packet(CommandType.CALL_START);
                packet.putValue(signalingRequestId, "requestId");
                packet.putValue(getTo(), "toNumber");
                packet.putValue(getFrom(), "fromNumber");
                packet.putValue(isVideoCall(), "video");
                if (custom != null) {
                    packet.putValue(custom, "custom");
                }
                MessageSendQueue sender = client.socketSender;
                if (sender != null) {
                    sender.enqueue(packet);
                }
            }
        });

    }

    /**
     * Stores the flag even with no session; onAddStream reapplies it once media exists.
     */
    public void mute(final boolean mute) {
        if (client == null) {
            throw new MilatroException("MilatroClient is null");
        }

        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                MilatroCall.this.mute = mute;
                if (peerConnection != null) {
                    peerConnection.setMuted(mute);
                }
            }
        });
    }

    /**
     * Sends status 486 for this callId and unregisters the call right away; the success callback
     * removes it again and reports ENDED. Unlike hangup it releases no media and changes no status
     * field.
     */
    public void reject(final StatusListener listener) {
        if (client == null) {
            throw new MilatroException("MilatroClient is null");
        }

        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (SessionState.callLock) {
                    SessionState.baseTimestamp++;
                    signalingRequestId = SessionState.baseTimestamp;
                }
                StatusListener statusListener = new StatusListener() {
                    @Override
                    public void onError(MilatroError error) {
                        super.onError(error);
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                        if (callListener != null) {
                            callListener.onSignalingStateChange(MilatroCall.this, SignalingState.ENDED, "Ended", -1, "");
                        }
                        client.callsByCallId.remove(callId);
                    }
                };
                SessionState.statusListeners.put(signalingRequestId, statusListener);
                RequestFactory.sendCallState(client, signalingRequestId, callId, 486);
                client.callsByCallId.remove(callId);
            }
        });
    }

    /**
     * Sends status 180 and records it locally after queuing; the listener, if any, is keyed by the
     * request id.
     */
    public void ringing(final StatusListener listener) {
        if (client == null) {
            throw new MilatroException("MilatroClient is null");
        }

        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (SessionState.callLock) {
                    SessionState.baseTimestamp++;
                    signalingRequestId = SessionState.baseTimestamp;
                }

                if (listener != null) {
                    SessionState.statusListeners.put(signalingRequestId, listener);
                }
                RequestFactory.sendCallState(client, signalingRequestId, callId, 180);
                callStatus = 180;
            }
        });
    }

    /**
     * Rebuilds the local stream whenever a session exists, while enableVideo first reuses an
     * existing track.
     */
    public void resumeVideo() {
        if (client == null) {
            throw new MilatroException("MilatroClient is null");
        }

        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerConnection != null) {
                    peerConnection.recreateLocalStream(true, true);
                }
            }
        });
    }

    /**
     * Runs on the caller's thread, not client.executor. Only voice calls in status 200 or 1000 can
     * be held; otherwise error -1 or -2 goes to the listener and no request is sent.
     */
    public void hold(StatusListener listener) {
        if (client == null) {
            throw new MilatroException("MilatroClient is null");
        }

        if (videoCall) {
            ListenerNotifier.notifyError(-1, "Only can hold a voice call.", listener);
            return;
        }

        if (callStatus != 200 && callStatus != 1000) {
            ListenerNotifier.notifyError(-2, "Call not answered.", listener);
            return;
        }

        int requestId;
        synchronized (SessionState.callLock) {
            SessionState.baseTimestamp++;
            requestId = SessionState.baseTimestamp;
        }
        if (listener != null) {
            SessionState.statusListeners.put(requestId, listener);
        }
        RequestFactory.setCallHold(client, requestId, callId, true);
        onHoldLocal = true;
    }

    /**
     * Same checks as hold, then clears onHoldLocal so the watchdog counts stalled ticks again.
     */
    public void unHold(StatusListener listener) {
        if (client == null) {
            throw new MilatroException("MilatroClient is null");
        }

        if (videoCall) {
            ListenerNotifier.notifyError(-1, "Only can unhold a voice call.", listener);
            return;
        }

        if (callStatus != 200 && callStatus != 1000) {
            ListenerNotifier.notifyError(-2, "Call not answered.", listener);
            return;
        }

        int requestId;
        synchronized (SessionState.callLock) {
            SessionState.baseTimestamp++;
            requestId = SessionState.baseTimestamp;
        }
        if (listener != null) {
            SessionState.statusListeners.put(requestId, listener);
        }
        RequestFactory.setCallHold(client, requestId, callId, false);
        onHoldLocal = false;
    }

    /**
     * Queues a CALL_DTMF packet with the digits as given, on the caller's thread and without
     * checking callStatus; nothing is queued when the client has no socket sender.
     */
    public void sendDTMF(String digits, StatusListener listener) {
        if (client == null) {
            throw new MilatroException("MilatroClient is null");
        }

        int requestId;
        synchronized (SessionState.callLock) {
            SessionState.baseTimestamp++;
            requestId = SessionState.baseTimestamp;
        }
        if (listener != null) {
            SessionState.statusListeners.put(requestId, listener);
        }
        Packet packet = new Packet(CommandType.CALL_DTMF);
        LiveDataObserver.putRequestFields(requestId, packet, "callId", callId);
        packet.putValue(digits, "digits");
        MessageSendQueue sender = client.socketSender;
        if (sender != null) {
            sender.enqueue(packet);
        }
    }

    /**
     * Sends an arbitrary JSON object under "info" in a CALL_INFO packet; like sendDTMF it does not
     * check callStatus.
     */
    public void sendCallInfo(JSONObject info, StatusListener listener) {
        if (client == null) {
            throw new MilatroException("MilatroClient is null");
        }

        int requestId;
        synchronized (SessionState.callLock) {
            SessionState.baseTimestamp++;
            requestId = SessionState.baseTimestamp;
        }
        if (listener != null) {
            SessionState.statusListeners.put(requestId, listener);
        }
        Packet packet = new Packet(CommandType.CALL_INFO);
        LiveDataObserver.putRequestFields(requestId, packet, "callId", callId);
        packet.putValue(info, "info");
        MessageSendQueue sender = client.socketSender;
        if (sender != null) {
            sender.enqueue(packet);
        }
    }

    /**
     * Requires an answered call; builds from and to objects of type "external" whose alias repeats
     * the number.
     */
    public void transferToPhone(String fromNumber, String toNumber, StatusListener listener) {
        if (client == null) {
            throw new MilatroException("MilatroClient is null");
        }

        if (callStatus != 200 && callStatus != 1000) {
            ListenerNotifier.notifyError(-2, "Call not answered.", listener);
            return;
        }

        int requestId;
        synchronized (SessionState.callLock) {
            SessionState.baseTimestamp++;
            requestId = SessionState.baseTimestamp;
        }
        if (listener != null) {
            SessionState.statusListeners.put(requestId, listener);
        }
        Packet packet = new Packet(CommandType.TRANSFER_CALL);
        packet.putValue(requestId, "requestId");
        packet.putValue(callId, "callId");
        JSONObject fromJson = new JSONObject();
        try {
            fromJson.put("number", fromNumber);
            fromJson.put("type", "external");
            fromJson.put("alias", fromNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        packet.putValue(fromJson, "from");
        JSONObject toJson = new JSONObject();
        try {
            toJson.put("number", toNumber);
            toJson.put("type", "external");
            toJson.put("alias", toNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        packet.putValue(toJson, "to");
        MessageSendQueue sender = client.socketSender;
        if (sender != null) {
            sender.enqueue(packet);
        }
    }

    /**
     * Like transferToPhone, but only a to object of type "internal" is sent, with no from.
     */
    public void transferToUserId(String toNumber, StatusListener listener) {
        if (client == null) {
            throw new MilatroException("MilatroClient is null");
        }

        if (callStatus != 200 && callStatus != 1000) {
            ListenerNotifier.notifyError(-2, "Call not answered.", listener);
            return;
        }

        int requestId;
        synchronized (SessionState.callLock) {
            SessionState.baseTimestamp++;
            requestId = SessionState.baseTimestamp;
        }
        if (listener != null) {
            SessionState.statusListeners.put(requestId, listener);
        }
        Packet packet = new Packet(CommandType.TRANSFER_CALL);
        packet.putValue(requestId, "requestId");
        packet.putValue(callId, "callId");
        JSONObject toJson = new JSONObject();
        try {
            toJson.put("number", toNumber);
            toJson.put("type", "internal");
            toJson.put("alias", toNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        packet.putValue(toJson, "to");
        MessageSendQueue sender = client.socketSender;
        if (sender != null) {
            sender.enqueue(packet);
        }
    }

    /**
     * Stores the callback on the session; with no session the callback is dropped and never
     * called.
     */
    public void snapShot(CallbackListener<Bitmap> listener) {
        if (peerConnection != null) {
            peerConnection.snapshotCallback = listener;
        }
    }


    /**
     * Each constant carries a short code equal to its declaration position, from 0 for CALLING to
     * 4 for ENDED.
     */
    public enum SignalingState {
        CALLING(0),
        RINGING(1),
        ANSWERED(2),
        BUSY(3),
        ENDED(4),;

        private final short value;

        SignalingState(int value) {
            this.value = (short) value;
        }

        public short getValue() {
            return value;
        }
    }

    /**
     * Codes 0 and 1, reported through onMediaStateChange by the ICE handler in eventListener.
     */
    public enum MediaState {
        CONNECTED(0),
        DISCONNECTED(1),;

        private final short value;

        MediaState(int value) {
            this.value = (short) value;
        }

        public short getValue() {
            return value;
        }
    }

    /**
     * Callback for getStats; both timers use it to read callBytesReceived.
     */
    public interface CallStatsListener {
        void onCallStats(MilatroCallStats statsReport);
    }

    /**
     * App-facing call events; in this class onError, onMediaStateChange, onRemoteStream and
     * onSignalingStateChange are raised, always with -1 and an empty string as sip code and sip
     * reason.
     */
    public interface MilatroCallListener {

        void onError(final MilatroCall milatroCall, final int code, final String descrition);

        void onHandledOnAnotherDevice(final MilatroCall milatroCall, final SignalingState state, final String reason);

        void onLocalStream(MilatroCall milatroCall);

        void onMediaStateChange(MilatroCall milatroCall, MediaState state);

        void onRemoteStream(MilatroCall milatroCall);

        void onSignalingStateChange(final MilatroCall milatroCall, final SignalingState state, final String reason, final int sipCode, final String sipReason);

        void onCallInfo(final MilatroCall milatroCall, final JSONObject info);

    }

    /**
     * Stats report; only callBytesReceived and timeStamp are read in this class.
     */
    public static class MilatroCallStats {
        public int callBytesReceived;
        public int callPacketsLost;
        public int callPacketsReceived;
        public int videoBytesReceived;
        public int videoPacketsLost;
        public int videoPacketsReceived;
        public long timeStamp;
    }

}
