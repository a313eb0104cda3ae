/*
 * Models one video-room call on top of MilatroClient: constructors record the parties and pick
 * cameras, makeCall, answer, ringing, reject and hangup send call signaling, and the room with its
 * local, remote and screen tracks carries the media. Most public actions throw at once when client
 * is null, then do their work as a task on client.executor, so field changes happen in the order
 * the tasks were queued. Each server request takes a fresh id from SessionState.baseTimestamp
 * under SessionState.callLock and, when a listener is given, files it in
 * SessionState.statusListeners under that id before the packet is queued. A call is kept in
 * client.call2sByCallId by callId or in client.calls2ById by request id, and cleanup or a
 * successful hangup removes the callId entry.
 */
package com.milatro.call;

import compat.PermissionUtils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.core.ListenerNotifier;
import app.core.LiveDataObserver;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.exception.MilatroException;
import com.milatro.listener.StatusListener;
import com.milatro.messaging.listeners.CallbackListener;
import com.milatro.video.MilatroRoom;
import com.milatro.video.MilatroScreenCapture;
import com.milatro.video.MilatroVideo;
import com.milatro.video.MilatroVideoTrack;
import com.milatro.video.TextureViewRenderer;
import com.milatro.video.VideoDimensions;

import java.math.BigInteger;
import java.util.Map;
import java.util.Timer;

import org.json.JSONObject;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.PeerConnection;
import org.webrtc.RTCStats;
import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

import tasks.DispatchRunnable;

import unnamed.CommandType;
import unnamed.MediaUtils;
import unnamed.MessageSendQueue;
import unnamed.Packet;
import unnamed.RequestFactory;
import unnamed.SessionState;

public class MilatroCall2 {

    /**
     * Holds one getStats snapshot. Counters are copied as the report gives them, so they are
     * running totals, not deltas. They stay 0 when no inbound stream of that kind is in the
     * report. timeStamp is wall-clock milliseconds taken when the snapshot is built.
     */
    public static class MilatroCallStats {
        public int callBytesReceived;
        public int videoBytesReceived;
        public int callPacketsReceived;
        public int videoPacketsReceived;
        public int callPacketsLost;
        public int videoPacketsLost;
        public long timeStamp;
    }

    /**
     * Invoked from the peer connection's stats callback, not from client.executor, so the receiver
     * runs on whatever thread delivers the report.
     */
    public interface CallStatsListener {
        void onCallStats(MilatroCallStats stats);
    }

    /**
     * Every signaling change raised in this class passes sipcode -1 and an empty sipreason. Every
     * onError raised here uses code -1 with a fixed message.
     */
    public interface MilatroCallListener {
        void onSignalingStateChange(MilatroCall2 milatroCall, SignalingState milatroCallState, String reason, int sipcode, String sipreason);
        void onError(MilatroCall2 milatroCall, int i, String s);
        void onMediaStateChange(MilatroCall2 milatroCall, MediaState state);
        void onLocalStream(MilatroCall2 milatroCall);
        void onRemoteStream(MilatroCall2 milatroCall);
        void onCallInfo(MilatroCall2 milatroCall, JSONObject jsonObject);
        void onHandledOnAnotherDevice(MilatroCall2 milatroCall, SignalingState signalingState, String description);
        void onVideoTrackAdded(MilatroVideoTrack track);
        void onVideoTrackRemoved(MilatroVideoTrack track);
        void onTrackMediaStateChange(final String trackId, MilatroVideoTrack.MediaType type, final boolean enabled);
    }

    /**
     * Each constant carries a string equal to its own name. getValue is what this class hands to
     * onSignalingStateChange as the reason text.
     */
    public enum EndCallCause {
        NORMAL("NORMAL"),

        NOT_ENOUGH_MONEY("NOT_ENOUGH_MONEY"),

        MAX_CONNECT_TIME("MAX_CONNECT_TIME"),

        TIMEOUT_CLOSE_CONNECTION("TIMEOUT_CLOSE_CONNECTION"),

        USER_BUSY("USER_BUSY"),

        USER_END_CALL("USER_END_CALL"),

        USER_CANCEL("USER_CANCEL"),

        TIMEOUT_WAIT_SDP_TO_MAKE_CALL("TIMEOUT_WAIT_SDP_TO_MAKE_CALL"),

        CAN_NOT_MAKE_CALL("CAN_NOT_MAKE_CALL"),

        USER_TEMPORARILY_UNAVAILABLE("USER_TEMPORARILY_UNAVAILABLE"),

        TIMEOUT_MAKE_CALL("TIMEOUT_MAKE_CALL"),

        TIMEOUT_ANSWER("TIMEOUT_ANSWER"),

        DTMF_END("DTMF_END"),

        VOICE_MAIL_END("VOICE_MAIL_END"),

        USER_MAKE_ANOTHER_CALL("USER_MAKE_ANOTHER_CALL"),

        REST_API_STOP("REST_API_STOP"),

        MILATRO_CLIENT_DISCONNECTED("MILATRO_CLIENT_DISCONNECTED"),

        UNKNOWN("UNKNOWN"),

        CALL_NOT_EXIST_IN_SERVER("CALL_NOT_EXIST_IN_SERVER");

        private final String value;

        EndCallCause(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The numeric values follow declaration order, CALLING 0 through ENDED 4. The constructor
     * takes an int and narrows it to short.
     */
    public enum SignalingState {
        CALLING((short) 0),
        RINGING((short) 1),
        ANSWERED((short) 2),
        BUSY((short) 3),
        ENDED((short) 4);

        private final short value;

        SignalingState(int i) {
            this.value = (short) i;
        }

        public short getValue() {
            return this.value;
        }
    }

    /**
     * CONNECTED is 0 and DISCONNECTED is 1, narrowed to short the same way as SignalingState.
     */
    public enum MediaState {
        CONNECTED((short) 0),
        DISCONNECTED((short) 1);

        private final short value;

        MediaState(int i) {
            this.value = (short) i;
        }

        public short getValue() {
            return this.value;
        }
    }

    /**
     * resumeVideo maps each constant to a VideoDimensions preset. The short values 0 to 3 rise
     * with resolution.
     */
    public enum VideoQuality {
        QUALITY_288P((short) 0),
        QUALITY_480P((short) 1),
        QUALITY_720P((short) 2),
        QUALITY_1080P((short) 3);

        private final short value;

        VideoQuality(int i) {
            this.value = (short) i;
        }

        public short getValue() {
            return this.value;
        }
    }

    /**
     * Stays null for calls built with the two from/to constructors until something else assigns
     * it. hangup sends nothing to the server while it is null.
     */
    public String callId;
    public String from;
    public String to;
    public String fromAlias;
    public String toAlias;
    /** Token of the video room the call runs in. */
    public String roomToken;
    /**
     * Starts as null. The checks in answer and hangup compare only against ENDED, BUSY and
     * ANSWERED, so a null state counts as a live, unanswered call.
     */
    public SignalingState signalingState;
    /**
     * Holds the last status this side reported or assumed: 180 from ringing, 200 from answer, and
     * 487 after hangup or reject.
     */
    public int callStatus;
    public double callDuration = 0;
    public String extraInfo;
    public boolean muted;
    public boolean videoEnabled;
    /**
     * Only the plain from/to constructor sets this to true. hangup reads it to choose between
     * sending call state 486 and sending a VIDEO_ROOM_END_CALL packet.
     */
    public boolean outgoing;
    public boolean videoCall;
    public MilatroRoom room;
    public MilatroVideoTrack localTrack;
    public MilatroVideoTrack remoteTrack;
    public MilatroVideoTrack screenTrack;
    public MilatroCallListener callListener;
    /**
     * Overwritten by selectCameras. It is true only when both a front-facing and a back-facing
     * camera name were found.
     */
    public boolean canSwitchCamera = true;
    /**
     * Starts true. switchCamera(listener) passes the rear name while this is true and flips it
     * only when the switch succeeds.
     */
    public boolean rearCameraActive = true;
    public String frontCameraName = "";
    public String rearCameraName = "";
    /**
     * Read by mute and enableVideo when their executor task runs, not when they are called. It
     * decides whether the state change is also announced through the local track.
     */
    public boolean autoSendMediaStateEvent = false;
    public long lastStatsTime = 0;
    public long lastStatsBytes = 0;
    /**
     * Snapshot of client.getStatusMessage taken at construction. isNetworkChanged compares the
     * client's current statusMessage against it and replaces it on change.
     */
    public String lastNetwork;
    public String custom;
    public VideoQuality videoQuality;
    public Timer callTimer;
    public String customDataFromServer;
    public MilatroClient client;
    /**
     * Guards startCallTimer so the timer task is dispatched at most once per call. Nothing in this
     * class sets it back to false.
     */
    public boolean timerStarted = false;
    public boolean handledOnAnotherDevice;
    public Context context;

    /**
     * Reset to 0 by startCallTimer, hangup and cleanup.
     */
    public int timerTicks;
    /**
     * Cleared by startCallTimer and by b.
     */
    public boolean statsPending = false;

    /**
     * These static setters write one field and return the value written, so another class can use
     * the write as an expression.
     */
    public static boolean setMuted(MilatroCall2 milatroCall2, boolean z) {
        milatroCall2.muted = z;
        return z;
    }

    public static boolean setRearCamera(MilatroCall2 milatroCall2, boolean z) {
        milatroCall2.rearCameraActive = z;
        return z;
    }

    public static boolean setStatsPending(MilatroCall2 milatroCall2, boolean z) {
        milatroCall2.statsPending = z;
        return z;
    }

    public static boolean setVideoEnabled(MilatroCall2 milatroCall2, boolean z) {
        milatroCall2.videoEnabled = z;
        return z;
    }

    /**
     * Builds an outgoing voice call. videoCall and videoEnabled keep their default false, and the
     * call is not registered with the client until makeCall runs.
     */
    public MilatroCall2(MilatroClient client, String from, String to) {
        this.context = client.getContext();
        this.client = client;
        this.from = from;
        this.to = to;
        this.outgoing = true;
        this.lastNetwork = client.getStatusMessage();
        selectCameras();
    }

    /**
     * Sets both video flags from videoCall. outgoing stays false here, so hangup takes the 486
     * call-state branch until the call reaches ANSWERED.
     */
    public MilatroCall2(MilatroClient client, String from, String to, boolean videoCall) {
        this.context = client.getContext();
        this.client = client;
        this.from = from;
        this.to = to;
        this.videoCall = videoCall;
        this.videoEnabled = videoCall;
        this.lastNetwork = client.getStatusMessage();
        selectCameras();
    }

    /**
     * Used when the callId is already known. The call registers itself in client.call2sByCallId
     * under that id right away, which is the entry cleanup and a successful hangup later remove.
     */
    public MilatroCall2(MilatroClient client, String callId, String from, String to) {
        this.context = client.getContext();
        this.callId = callId;
        this.client = client;
        this.from = from;
        this.to = to;
        this.lastNetwork = client.getStatusMessage();
        selectCameras();
        client.getCall2sByCallId().put(callId, this);
    }

    /**
     * Uses Camera2Enumerator when the device supports it and Camera1Enumerator otherwise. Each
     * loop keeps the first matching name. For example, names {"0" back-facing, "1" front-facing}
     * give rearCameraName "0" and frontCameraName "1". With no cameras both names stay "", so
     * canSwitchCamera ends up false.
     */
    public final void selectCameras() {
        CameraEnumerator camEnum;
        if (Camera2Enumerator.isSupported(context)) {
            camEnum = new Camera2Enumerator(context);
        } else {
            camEnum = new Camera1Enumerator();
        }
        String[] camNames = camEnum.getDeviceNames();

        if (camNames.length > 0) {
            for (String camName : camNames) {
                if (camEnum.isFrontFacing(camName)) {
                    frontCameraName = camName;
                    break;
                }
            }
            for (String camName : camNames) {
                if (camEnum.isBackFacing(camName)) {
                    rearCameraName = camName;
                    break;
                }
            }
        }
        canSwitchCamera = !MediaUtils.isBlank(frontCameraName) && !MediaUtils.isBlank(rearCameraName);
    }

    /**
     * Permission checks run on the caller's thread before anything is queued. A refusal is
     * reported to both listener and callListener, and the method returns without sending anything.
     */
    public void answer(final StatusListener listener) {
        if (client == null) throw new MilatroException("MilatroClient is null");

        boolean permissionGranted;
        // Audio recording is always required. Camera permission is also required when videoCall is
        // set.
        if (PermissionUtils.checkPermission(this.context, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED) {

            if (this.videoCall) {
                if (PermissionUtils.checkPermission(this.context, Manifest.permission.RECORD_AUDIO) !=
                        PackageManager.PERMISSION_GRANTED || PermissionUtils.checkPermission(this.context,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    permissionGranted = false;
                } else {
                    permissionGranted = true;
                }
            } else {
                permissionGranted = true;
            }
        } else {
            permissionGranted = false;
        }

        if (!permissionGranted) {
            if (listener != null) {
                ListenerNotifier.notifyError(-1, "Permission is not granted", listener);
            }

            if (callListener != null) {
                callListener.onError(this, -1, "Permission is not granted");
            }

            return;
        }

        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                // The remaining guards run on the executor. When the client is not connected, the
                // call was handled on another device, or the call has already ended, only
                // callListener is told and nothing is sent. In these cases the StatusListener
                // passed in is never called.
                if (!client.isAlreadyConnected()) {
                    if (callListener != null) {
                        callListener.onError(MilatroCall2.this,
                                -1, "MilatroClient has not been connected yet.");
                    }

                    return;
                }
                if (handledOnAnotherDevice) {
                    if (callListener != null) {
                        callListener.onHandledOnAnotherDevice(MilatroCall2.this, signalingState, "This call is handled on another device.");
                    }

                    return;
                }
                if (signalingState == SignalingState.ENDED) {
                    if (callListener != null) {
                        callListener.onSignalingStateChange(MilatroCall2.this, SignalingState.ENDED,
                                EndCallCause.CALL_NOT_EXIST_IN_SERVER.getValue(), -1, "");
                    }
                    return;
                }

                // The state is set to ANSWERED before the request goes out, so a later hangup
                // treats the call as answered and sends VIDEO_ROOM_END_CALL instead of 486.
                callStatus = 200;
                signalingState = SignalingState.ANSWERED;
                int requestId;
                // Increments the shared counter under the lock so that two threads never get the
                // same id. For example, baseTimestamp 41 yields requestId 42 and leaves the
                // counter at 42.
                synchronized (SessionState.callLock) {
                    requestId = SessionState.baseTimestamp + 1;
                    SessionState.baseTimestamp = requestId;
                }
                if (listener != null) {
                    // The listener is filed before the request is sent, so a reply for this id can
                    // find it.
                    SessionState.statusListeners.put(requestId, listener);
                }
                RequestFactory.sendVideoRoomCallState(client, requestId, callId, 200);
                if (callListener != null) {
                    callListener.onSignalingStateChange(MilatroCall2.this, SignalingState.ANSWERED, "Starting", -1, "");
                }

                // Media setup starts only after callListener has been told the call is ANSWERED.
                MilatroVideo.startCall(client, MilatroCall2.this);
            }
        });
    }

    /**
     * videoEnabled is stored even when there is no local track. The optional notification is sent
     * before the track itself changes state.
     */
    public void enableVideo(final boolean enabled) {
        if (client == null) throw new MilatroException("MilatroClient is null");
        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                videoEnabled = enabled;
                if (localTrack != null) {
                    if (autoSendMediaStateEvent) {
                        localTrack.sendVideoEnableNotification(enabled, new SendVideoEnableListener());
                    }
                    localTrack.enableVideo(videoEnabled);
                }
            }
        });
    }

    public String getCallId() {
        return this.callId;
    }

    public int getCallStatus() {
        return this.callStatus;
    }

    public String getCustomDataFromYourServer() {
        return this.customDataFromServer;
    }

    public String getFrom() {
        return this.from;
    }

    public String getFromAlias() {
        return this.fromAlias;
    }

    public String getTo() {
        return this.to;
    }

    public String getToAlias() {
        return this.toAlias;
    }

    /**
     * Returns null until a local track exists. The view is obtained with the call's own context,
     * and the three other view getters follow the same pattern.
     */
    public SurfaceViewRenderer getLocalView() {
        if (this.localTrack == null) {
            return null;
        }
        return this.localTrack.getView(this.context);
    }

    public TextureViewRenderer getLocalView2() {
        if (this.localTrack == null) {
            return null;
        }
        return this.localTrack.getView2(this.context);
    }

    public SurfaceViewRenderer getRemoteView() {
        if (this.remoteTrack == null) {
            return null;
        }
        return this.remoteTrack.getView(this.context);
    }

    public TextureViewRenderer getRemoteView2() {
        if (this.remoteTrack == null) {
            return null;
        }
        return this.remoteTrack.getView2(this.context);
    }

    /**
     * Reads only the remote track's peer connection. When it or the remote track is missing, the
     * task returns and statsListener is never called.
     */
    public void getStats(final CallStatsListener statsListener) {
        if (client == null) throw new MilatroException("MilatroClient is null");
        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (remoteTrack == null || remoteTrack.peerConnection == null) {
                    return;
                }
                remoteTrack.peerConnection.getStats(new RTCStatsCollectorCallback() {
                    @Override
                    public void onStatsDelivered(RTCStatsReport report) {
                        // A report without a stats map is dropped and the listener is not called.
                        if (report.getStatsMap() == null) {
                            return;
                        }
                        MilatroCallStats callStats = new MilatroCallStats();
                        callStats.timeStamp = System.currentTimeMillis();
                        // Entries are matched by key prefix. If several audio or video entries
                        // match, the last one iterated overwrites the earlier ones.
                        for (Map.Entry<String, RTCStats> stats : report.getStatsMap().entrySet()) {
                            if (stats.getKey().startsWith("RTCInboundRTPAudioStream")) {
                                // intValue keeps only the low 32 bits, so a byte count above
                                // Integer.MAX_VALUE comes out wrapped.
                                callStats.callBytesReceived = ((BigInteger) stats.getValue().getMembers().get("bytesReceived")).intValue();
                                callStats.callPacketsReceived = ((Long) stats.getValue().getMembers().get("packetsReceived")).intValue();
                                callStats.callPacketsLost = (Integer) stats.getValue().getMembers().get("packetsLost");
                            }
                            if (stats.getKey().startsWith("RTCInboundRTPVideoStream")) {
                                callStats.videoBytesReceived = ((BigInteger) stats.getValue().getMembers().get("bytesReceived")).intValue();
                                callStats.videoPacketsReceived = ((Long) stats.getValue().getMembers().get("packetsReceived")).intValue();
                                callStats.videoPacketsLost = (Integer) stats.getValue().getMembers().get("packetsLost");
                            }
                        }
                        // Called on the thread that delivers the stats, after every entry has been
                        // scanned.
                        statsListener.onCallStats(callStats);
                    }
                });
            }
        });
    }

    public boolean isMute() {
        return this.muted;
    }

    public boolean isVideoCall() {
        return this.videoCall;
    }

    /**
     * Does nothing when the call was handled on another device or is already ENDED or BUSY.
     * Otherwise it may notify the server, then tears the call down locally without waiting for a
     * reply.
     */
    public void hangup(final StatusListener statusListener) {
        if (client == null) throw new MilatroException("MilatroClient is null");
        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (handledOnAnotherDevice) {
                    return;
                }
                if (signalingState != SignalingState.ENDED && signalingState != SignalingState.BUSY) {
                    if (callId != null) {
                        int requestId;
                        synchronized (SessionState.callLock) {
                            requestId = SessionState.baseTimestamp + 1;
                            SessionState.baseTimestamp = requestId;
                        }
                        // An incoming call that was never answered is declined with call state
                        // 486. Only its success handler reports ENDED to callListener and removes
                        // the call from call2sByCallId. Outgoing or answered calls instead get a
                        // VIDEO_ROOM_END_CALL packet.
                        if (!outgoing && signalingState != SignalingState.ANSWERED) {
                            SessionState.statusListeners.put(requestId, new StatusListener() {
                                @Override
                                public void onSuccess() {
                                    if (statusListener != null) {
                                        statusListener.onSuccess();
                                    }

                                    if (callListener != null) {
                                        callListener.onSignalingStateChange(MilatroCall2.this, SignalingState.ENDED, EndCallCause.NORMAL.getValue(), -1, "");
                                    }

                                    client.call2sByCallId.remove(callId);
                                }

                                @Override
                                public void onError(MilatroError error) {
                                    super.onError(error);
                                    if (statusListener != null) {
                                        statusListener.onError(error);
                                    }
                                }
                            });
                            RequestFactory.sendVideoRoomCallState(client, requestId, callId, 486);
                        } else {
                            if (statusListener != null) {
                                SessionState.statusListeners.put(requestId, statusListener);
                            }
                            Packet packet = new Packet(CommandType.VIDEO_ROOM_END_CALL);
                            LiveDataObserver.putRequestField(requestId, packet, "callId", callId);
                            MessageSendQueue sendQueue = client.socketSender;
                            // When socketSender is null the packet is not sent.
                            if (sendQueue != null) {
                                sendQueue.enqueue(packet);
                            }
                        }
                    }

                    // Local teardown runs as soon as the request is queued. Setting ENDED makes
                    // repeated hangup calls no-ops.
                    callStatus = 487;
                    signalingState = SignalingState.ENDED;
                    timerTicks = 0;
                    if (callTimer != null) {
                        callTimer.cancel();
                    }
                    // The room is nulled after release, so a later cleanup finds nothing left to
                    // release.
                    if (room != null) {
                        MilatroVideo.release(room);
                        room = null;
                    }
                }
            }
        });
    }

    /**
     * Uses the same audio and camera permission gate as answer, reporting a refusal to both
     * listeners on the caller's thread.
     */
    public void makeCall(final StatusListener listener) {
        if (client == null) throw new MilatroException("MilatroClient is null");

        boolean permissionGranted = true;
        if (PermissionUtils.checkPermission(this.context, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED) {
            if (this.videoCall) {
                if (PermissionUtils.checkPermission(this.context, Manifest.permission.RECORD_AUDIO) !=
                        PackageManager.PERMISSION_GRANTED || PermissionUtils.checkPermission(this.context,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    permissionGranted = false;
                }
            }
        } else {
            permissionGranted = false;
        }

        if (!permissionGranted) {
            if (listener != null) {
                ListenerNotifier.notifyError(-1, "Permission is not granted", listener);
            }

            if (callListener != null) {
                callListener.onError(this, -1, "Permission is not granted");
            }

            return;
        }

        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (!client.isAlreadyConnected()) {
                    if (callListener != null) {
                        callListener.onError(MilatroCall2.this,
                                -1, "MilatroClient has not been connected yet.");
                    }

                    return;
                }
                int requestId;
                synchronized (SessionState.callLock) {
                    requestId = SessionState.baseTimestamp + 1;
                    SessionState.baseTimestamp = requestId;
                }
                // The request id doubles as the key for this call in client.calls2ById, since an
                // outgoing call built from from/to has no callId when the request is made.
                client.calls2ById.put(requestId, MilatroCall2.this);
                if (listener != null) {
                    SessionState.statusListeners.put(requestId, listener);
                }
                // The packet carries requestId, toNumber, fromNumber and the video flag, plus
                // custom only when setCustom gave it a non-null value.
                Packet packet = new Packet(CommandType.VIDEO_ROOM_MAKE_CALL);
                packet.putValue(requestId, "requestId");
                packet.putValue(getTo(), "toNumber");
                packet.putValue(getFrom(), "fromNumber");
                packet.putValue(isVideoCall(), "video");
                if (custom != null) {
                    packet.putValue(custom, "custom");
                }
                MessageSendQueue sendQueue = client.socketSender;
                if (sendQueue != null) {
                    sendQueue.enqueue(packet);
                }
            }
        });
    }

    /**
     * muted is stored first. The optional notification sends !muted as the audio-enabled flag, and
     * then the local track itself is muted.
     */
    public void mute(final boolean enable) {
        if (client == null) throw new MilatroException("MilatroClient is null");
        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                muted = enable;
                if (autoSendMediaStateEvent && localTrack != null) {
                    localTrack.sendAudioEnableNotification(!muted, new MuteStatusListener());
                }
                if (localTrack != null) {
                    localTrack.mute(enable);
                }
            }
        });
    }

    /**
     * Unlike hangup, this has no state guard. It always sends call state 486 and marks the call
     * 487/ENDED locally right away. Only a successful reply reports ENDED to callListener and runs
     * cleanup.
     */
    public void reject(final StatusListener listener) {
        if (client == null) throw new MilatroException("MilatroClient is null");
        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                int requestId;
                synchronized (SessionState.callLock) {
                    requestId = SessionState.baseTimestamp + 1;
                    SessionState.baseTimestamp = requestId;
                }
                SessionState.statusListeners.put(requestId, new StatusListener() {
                    @Override
                    public void onSuccess() {
                        if (listener != null) {
                            listener.onSuccess();
                        }

                        if (callListener != null) {
                            callListener.onSignalingStateChange(MilatroCall2.this, SignalingState.ENDED, EndCallCause.NORMAL.getValue(), -1, "");
                        }

                        cleanup();
                    }

                    @Override
                    public void onError(MilatroError error) {
                        super.onError(error);
                        if (listener != null) {
                            listener.onError(error);
                        }
                    }
                });
                RequestFactory.sendVideoRoomCallState(client, requestId, callId, 486);
                callStatus = 487;
                signalingState = SignalingState.ENDED;
            }
        });
    }

    /**
     * Every local render overload forwards to the local track and does nothing while there is
     * none. Variants given only a ScalingType pass null renderer events.
     */
    public void renderLocalView(boolean clearImageBuffer, RendererCommon.RendererEvents rendererEvents) {
        if (localTrack != null) localTrack.renderView(clearImageBuffer, rendererEvents);
    }

    public void renderLocalView(boolean clearImageBuffer, RendererCommon.ScalingType scalingType) {
        if (localTrack != null) localTrack.renderView(clearImageBuffer, scalingType, null);
    }

    public void renderLocalView(boolean clearImageBuffer, RendererCommon.ScalingType scalingType, RendererCommon.RendererEvents rendererEvents) {
        if (localTrack != null)
            localTrack.renderView(clearImageBuffer, scalingType, rendererEvents);
    }

    public void renderLocalView2(RendererCommon.RendererEvents rendererEvents) {
        if (localTrack != null) localTrack.renderView2(rendererEvents);
    }

    public void renderLocalView2(RendererCommon.ScalingType scalingType) {
        if (localTrack != null) localTrack.renderView2(scalingType, null);
    }

    public void renderLocalView2(RendererCommon.ScalingType scalingType, RendererCommon.RendererEvents rendererEvents) {
        if (localTrack != null) localTrack.renderView2(scalingType, rendererEvents);
    }

    public void renderLocalView(boolean clearImageBuffer) {
        if (localTrack != null) localTrack.renderView(clearImageBuffer);
    }

    public void renderLocalView2() {
        if (localTrack != null) localTrack.renderView2();
    }

    /**
     * The remote render overloads mirror the local ones, but act on remoteTrack.
     */
    public void renderRemoteView(boolean clearImageBuffer, RendererCommon.RendererEvents rendererEvents) {
        if (remoteTrack != null) remoteTrack.renderView(clearImageBuffer, rendererEvents);
    }

    public void renderRemoteView(boolean clearImageBuffer, RendererCommon.ScalingType scalingType) {
        if (remoteTrack != null) remoteTrack.renderView(clearImageBuffer, scalingType, null);
    }

    public void renderRemoteView(boolean clearImageBuffer, RendererCommon.ScalingType scalingType, RendererCommon.RendererEvents rendererEvents) {
        if (remoteTrack != null)
            remoteTrack.renderView(clearImageBuffer, scalingType, rendererEvents);
    }

    public void renderRemoteView2(RendererCommon.RendererEvents rendererEvents) {
        if (remoteTrack != null) remoteTrack.renderView2(rendererEvents);
    }

    public void renderRemoteView2(RendererCommon.ScalingType scalingType) {
        if (remoteTrack != null) remoteTrack.renderView2(scalingType, null);
    }

    public void renderRemoteView2(RendererCommon.ScalingType scalingType, RendererCommon.RendererEvents rendererEvents) {
        if (remoteTrack != null) remoteTrack.renderView2(scalingType, rendererEvents);
    }

    public void renderRemoteView(boolean clearImageBuffer) {
        if (remoteTrack != null) remoteTrack.renderView(clearImageBuffer);
    }

    public void renderRemoteView2() {
        if (remoteTrack != null) remoteTrack.renderView2();
    }

    /**
     * Republishes a fresh local track built with the current quality. The old track is released
     * and unpublished here, and the new track takes on the current mute state. Does nothing without a
     * room.
     */
    public void resumeVideo() {
        if (client == null) throw new MilatroException("MilatroClient is null");
        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                // Without a room nothing happens at all, including releasing the old track.
                if (room != null) {
                    if (localTrack != null) {
                        localTrack.release();
                        room.unpublish(localTrack, new UnpublishVideoListener());
                    }

                    // QUALITY_1080P maps to the HD_1080P preset, 720P to HD_720P, 480P to WVGA and
                    // 288P to CIF. A null quality leaves videoDimensions unset, so the Options
                    // defaults apply.
                    VideoDimensions videoDimensions = null;
                    if (videoQuality != null) {
                        switch (videoQuality) {
                            case QUALITY_1080P:
                                videoDimensions = VideoDimensions.HD_1080P_VIDEO_DIMENSIONS;
                                break;
                            case QUALITY_720P:
                                videoDimensions = VideoDimensions.HD_720P_VIDEO_DIMENSIONS;
                                break;
                            case QUALITY_480P:
                                videoDimensions = VideoDimensions.WVGA_VIDEO_DIMENSIONS;
                                break;
                            case QUALITY_288P:
                                videoDimensions = VideoDimensions.CIF_VIDEO_DIMENSIONS;
                                break;
                            default:
                                break;
                        }
                    }
                    // The new track always carries audio and camera video, and never screen
                    // content.
                    MilatroVideoTrack.Options options = new MilatroVideoTrack.Options();
                    options.audio(true);
                    options.video(true);
                    options.screen(false);
                    if (videoDimensions != null) {
                        options.videoDimensions(videoDimensions);
                    }
                    localTrack = MilatroVideo.createLocalVideoTrack(client.context, options, null);
                    localTrack.mute(muted);
                    // On success callListener gets onLocalStream. A failed publish is reported
                    // through callListener only.
                    room.publish(localTrack, new StatusListener() {
                        @Override
                        public void onSuccess() {
                            if (callListener != null) {
                                callListener.onLocalStream(MilatroCall2.this);
                            }
                        }

                        @Override
                        public void onError(MilatroError milatroError) {
                            if (callListener != null) {
                                callListener.onError(MilatroCall2.this, -1, "Can not publish the local video track");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Records status 180 and sends it as the call state. signalingState is left unchanged.
     */
    public void ringing(final StatusListener listener) {
        if (client == null) throw new MilatroException("MilatroClient is null");
        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                int requestId;
                synchronized (SessionState.callLock) {
                    requestId = SessionState.baseTimestamp + 1;
                    SessionState.baseTimestamp = requestId;
                }
                if (listener != null) {
                    SessionState.statusListeners.put(requestId, listener);
                }
                callStatus = 180;
                RequestFactory.sendVideoRoomCallState(client, requestId, callId, 180);
            }
        });
    }

    /**
     * Sends info as a CALL_INFO packet tagged with this call's callId. When socketSender is null
     * the packet is not sent.
     */
    public void sendCallInfo(final JSONObject info, final StatusListener listener) {
        if (client == null) throw new MilatroException("MilatroClient is null");
        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                int requestId;
                synchronized (SessionState.callLock) {
                    requestId = SessionState.baseTimestamp + 1;
                    SessionState.baseTimestamp = requestId;
                }
                if (listener != null) {
                    SessionState.statusListeners.put(requestId, listener);
                }
                Packet packet = new Packet(CommandType.CALL_INFO);
                LiveDataObserver.putRequestField(requestId, packet, "callId", callId);
                packet.putValue(info, "info");
                MessageSendQueue sendQueue = client.socketSender;
                if (sendQueue != null) {
                    sendQueue.enqueue(packet);
                }
            }
        });
    }

    /**
     * Unlike the other actions, this builds and queues its packet on the caller's thread rather
     * than on client.executor. The digit string is sent as the digits field of a CALL_DTMF2
     * packet.
     */
    public void sendDTMF(final String digit, final StatusListener listener) {
        if (client == null) {
            throw new MilatroException("MilatroClient is null");
        }
        int requestId;
        synchronized (SessionState.callLock) {
            requestId = SessionState.baseTimestamp + 1;
            SessionState.baseTimestamp = requestId;
        }
        if (listener != null) {
            SessionState.statusListeners.put(requestId, listener);
        }
        Packet packet = new Packet(CommandType.CALL_DTMF2);
        LiveDataObserver.putRequestField(requestId, packet, "callId", callId);
        packet.putValue(digit, "digits");
        MessageSendQueue sendQueue = client.socketSender;
        if (sendQueue != null) {
            sendQueue.enqueue(packet);
        }
    }

    public void setAutoSendTrackMediaStateChangeEvent(final boolean enable) {
        autoSendMediaStateEvent = enable;
    }

    /**
     * The assignment is queued on the executor, so tasks queued before it still see the previous
     * listener. The permission errors in answer and makeCall read the field right away on the
     * caller's thread.
     */
    public void setCallListener(final MilatroCallListener callListener) {
        if (client == null) throw new MilatroException("MilatroClient is null");
        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                MilatroCall2.this.callListener = callListener;
            }
        });
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public void setQuality(VideoQuality videoQuality) {
        this.videoQuality = videoQuality;
    }

    /**
     * Also sets videoEnabled. Call this before answer or makeCall, because their permission check
     * and the makeCall packet read videoCall.
     */
    public void setVideoCall(boolean isVideoCall) {
        this.videoCall = isVideoCall;
        this.videoEnabled = isVideoCall;
    }

    public SignalingState getState() {
        return this.signalingState;
    }

    /**
     * Does nothing while there is no local track, and the listener is not called in that case.
     * snapshotScreen below also goes through the local track.
     */
    public void snapshotLocal(CallbackListener<Bitmap> listener) {
        MilatroVideoTrack milatroVideoTrack = this.localTrack;
        if (milatroVideoTrack != null) {
            milatroVideoTrack.snapshotLocal(listener);
        }
    }

    public void snapshotScreen(CallbackListener<Bitmap> listener) {
        MilatroVideoTrack milatroVideoTrack = this.localTrack;
        if (milatroVideoTrack != null) {
            milatroVideoTrack.snapshotScreen(listener);
        }
    }

    /**
     * The int is passed through unchanged to MilatroScreenCapture.startCapture. screenTrack is
     * stored only after publish succeeds. room is read when capture succeeds, not when this is
     * called.
     */
    public void startCaptureScreen(final MilatroScreenCapture screenCapture, final int i, final StatusListener listener) {
        if (this.client == null) {
            throw new MilatroException("MilatroClient is null");
        } else if (screenCapture == null) {
            throw new MilatroException("MilatroScreenCapture is null");
        } else {
            this.client.executor.execute(new Runnable() {
                public void run() {
                    screenCapture.startCapture(i, new CallbackListener<MilatroVideoTrack>() {
                        public void onSuccess(final MilatroVideoTrack screenTrack) {
                            final MilatroCall2 milatroCall2 = MilatroCall2.this;
                            milatroCall2.room.publish(screenTrack, new StatusListener() {
                                public void onSuccess() {
                                    milatroCall2.screenTrack = screenTrack;
                                    if (listener != null) {
                                        listener.onSuccess();
                                    }
                                }

                                public void onError(MilatroError milatroError) {
                                    if (listener != null) {
                                        listener.onError(milatroError);
                                    }
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    /**
     * Identical to the other overload, except capture starts without the extra int argument.
     */
    public void startCaptureScreen(final MilatroScreenCapture screenCapture, final StatusListener listener) {
        if (this.client == null) {
            throw new MilatroException("MilatroClient is null");
        } else if (screenCapture == null) {
            throw new MilatroException("MilatroScreenCapture is null");
        } else {
            this.client.executor.execute(new Runnable() {
                public void run() {
                    screenCapture.startCapture(new CallbackListener<MilatroVideoTrack>() {
                        public void onSuccess(final MilatroVideoTrack screenTrack) {
                            final MilatroCall2 milatroCall2 = MilatroCall2.this;
                            milatroCall2.room.publish(screenTrack, new StatusListener() {
                                public void onSuccess() {
                                    milatroCall2.screenTrack = screenTrack;
                                    if (listener != null) {
                                        listener.onSuccess();
                                    }
                                }

                                public void onError(MilatroError milatroError) {
                                    if (listener != null) {
                                        listener.onError(milatroError);
                                    }
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    /**
     * Releases the screen track first, then unpublishes it with the caller's listener, then clears
     * the field so a later capture can store a new track.
     */
    public void stopCaptureScreen(final StatusListener listener) {
        if (this.client == null) throw new MilatroException("MilatroClient is null");

        this.client.executor.execute(new Runnable() {
            public void run() {
                MilatroCall2.this.screenTrack.release();
                MilatroCall2.this.room.unpublish(MilatroCall2.this.screenTrack, listener);
                MilatroCall2.this.screenTrack = null;
            }
        });
    }

    /**
     * Runs only when both camera names were found. It passes rearCameraName while rearCameraActive
     * is true, otherwise frontCameraName, and flips the flag only on success. For example, flag
     * true sends the rear name, a success sets it false, and the next call sends the front name.
     */
    public void switchCamera(final StatusListener listener) {
        if (client == null) {
            throw new MilatroException("MilatroClient is null");
        }
        if (canSwitchCamera) {
            client.executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (localTrack != null) {
                        localTrack.switchCamera(new StatusListener() {
                            @Override
                            public void onSuccess() {
                                rearCameraActive = !rearCameraActive;
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                            }

                            @Override
                            public void onError(MilatroError error) {
                                super.onError(error);
                                if (listener != null) {
                                    listener.onError(error);
                                }
                            }
                        }, rearCameraActive ? rearCameraName : frontCameraName);
                    }
                }
            });
        } else {
            // Explains which camera is missing. If neither name is blank, message stays null and
            // the listener hears nothing.
            String message = null;
            if (MediaUtils.isBlank(frontCameraName) && MediaUtils.isBlank(rearCameraName)) {
                message = "The device does not have any cameras";
            } else if (MediaUtils.isBlank(rearCameraName)) {
                message = "The device does not have a rear camera";
            } else if (MediaUtils.isBlank(frontCameraName)) {
                message = "The device does not have a front camera";
            }

            if (message != null) {
                ListenerNotifier.notifyError(-1, message, listener);
            }
        }
    }

    /**
     * Switches to the named camera directly. It ignores canSwitchCamera and does not update
     * rearCameraActive.
     */
    public void switchCamera(final StatusListener listener, final String cameraName) {
        if (client == null) {
            throw new MilatroException("MilatroClient is null");
        }
        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (localTrack != null) {
                    localTrack.switchCamera(listener, cameraName);
                }
            }
        });
    }

    /**
     * Throws on the caller's thread when there is no client. Otherwise it queues the removal of
     * the callId entry, the room release and the timer stop, so they run after work already
     * queued.
     */
    public final void cleanup() {
        if (this.client == null) {
            throw new MilatroException("MilatroClient has not been initialized.");
        } else {
            this.client.executor.execute(new Runnable() {
                public void run() {
                    if (MilatroCall2.this.callId != null) {
                        MilatroCall2.this.client.call2sByCallId.remove(MilatroCall2.this.callId);
                    }
                    if (MilatroCall2.this.room != null) {
                        MilatroVideo.release(MilatroCall2.this.room);
                        MilatroCall2.this.room = null;
                    }
                    MilatroCall2.this.timerTicks = 0;
                    if (MilatroCall2.this.callTimer != null) {
                        MilatroCall2.this.callTimer.cancel();
                    }
                }
            });
        }
    }

    /**
     * The timerStarted guard means only the first call resets the fields and dispatches the timer
     * task on the executor. Later calls do nothing.
     */
    public static void startCallTimer(MilatroCall2 call) {
        if (!call.timerStarted) {
            call.timerTicks = 0;
            call.statsPending = false;
            call.timerStarted = true;

            if (call.client == null) {
                throw new MilatroException("MilatroClient has not been initialized.");
            }

            call.client.executor.execute(new DispatchRunnable(13, call));
        }
    }

    /**
     * Restarts the call's ICE after a network change or a media stall, once the client is connected
     * again; the pending flag is cleared first.
     */
    public static void b(MilatroCall2 call) {
        // Clears statsPending before restarting anything. The local and the remote peer connection
        // are each restarted on their own, and any that is missing is skipped.
        call.statsPending = false;
        if (call.localTrack != null && call.localTrack.peerConnection != null) {
            call.localTrack.peerConnection.restartIce();
        }
        if (call.remoteTrack != null && call.remoteTrack.peerConnection != null) {
            call.remoteTrack.peerConnection.restartIce();
        }
    }

    /**
     * Returns false without touching lastNetwork when there is no connected active network, so a
     * new value is still detected after reconnecting. Otherwise it returns true once per new
     * status. For example, lastNetwork "A" with status "B" returns true and stores "B", and the
     * next check returns false.
     */
    public static boolean isNetworkChanged(MilatroCall2 call) {
        ConnectivityManager connectivityManager = (ConnectivityManager) call.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        if (isConnected) {
            String newNetwork = call.client.statusMessage;
            if (!call.lastNetwork.equals(newNetwork)) {
                call.lastNetwork = newNetwork;
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
