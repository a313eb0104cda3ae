/*
 * Starts a call's media and later tears it down. startCall builds track options from the call's
 * settings and creates a local track after checking camera and microphone permissions. It then
 * calls connect, which queues a join-room request whose packet id maps back to the room in
 * client.roomsById. The RoomConnectListener passed to connect drives the later steps. release
 * frees a room's published tracks and then the shared peer-connection factory and EGL state held
 * statically by VideoRendererManager.
 */
package com.milatro.video;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.milatro.MilatroClient;
import com.milatro.call.MilatroCall2;
import com.milatro.call.WebRtcSession;
import com.milatro.listener.StatusListener;
import com.milatro.listener.MilatroRoomListener;

import app.core.LiveDataObserver;
import app.core.ListenerNotifier;

import java.util.ArrayList;
import java.util.LinkedList;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.EglBase;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

import unnamed.IceServer;
import unnamed.Packet;
import unnamed.SessionState;
import unnamed.CommandType;
import unnamed.MessageSendQueue;

public class MilatroVideo {

    public static LinkedList<IceServer> tracks;


    public static void startCall(MilatroClient client, MilatroCall2 call2) {
        MilatroVideoTrack.Options options = new MilatroVideoTrack.Options();
        options.audio(true);
        options.video(call2.isVideoCall());
        options.screen(false);

        // A null quality, or one not listed, leaves the dimensions unset, so capture falls back to
        // the 800x480 default in createLocalVideoTrack.
        if (call2.videoQuality != null) {
            switch (call2.videoQuality) {
                case QUALITY_288P:
                    options.videoDimensions(VideoDimensions.CIF_VIDEO_DIMENSIONS);
                    break;
                case QUALITY_480P:
                    options.videoDimensions(VideoDimensions.WVGA_VIDEO_DIMENSIONS);
                    break;
                case QUALITY_720P:
                    options.videoDimensions(VideoDimensions.HD_720P_VIDEO_DIMENSIONS);
                    break;
                case QUALITY_1080P:
                    options.videoDimensions(VideoDimensions.HD_1080P_VIDEO_DIMENSIONS);
                    break;
            }
        }
        // Passing a null listener means a permission failure is not reported here and localTrack
        // comes back null, in which case the call is not started and the call's listener is told.
        MilatroVideoTrack localTrack = createLocalVideoTrack(client.context, options, null);
        if (localTrack == null) {
            if (call2.callListener != null) {
                call2.callListener.onError(call2, -1, "Permission is not granted");
            }
            return;
        }
        // The call's mute and video state is copied onto the track before the room is joined, so
        // the track is published in the state the call already has.
        localTrack.mute(call2.isMute());
        localTrack.enableVideo(call2.videoEnabled);
        call2.localTrack = localTrack;

        MilatroCall2.MilatroCallListener listener = call2.callListener;
        // The room is stored on the call while still CONNECTING; whether it connected is learned
        // later through RoomConnectListener.
        MilatroRoom room = connect(client, call2.roomToken, new RoomConnectListener(client, localTrack, call2, listener));
        call2.room = room;
    }

    /**
     * Creates a room in CONNECTING state, registers it under a fresh packet id and queues a join
     * request carrying the room token. If client.socketSender is null, nothing is sent, but the
     * room is still registered and returned.
     */
    public static MilatroRoom connect(MilatroClient client,
                                       String roomToken,
                                       MilatroRoomListener listener) {
        MilatroRoom room = new MilatroRoom(client);
        room.setListener(listener);

        room.state = MilatroRoom.State.CONNECTING;
        int packetId;
        synchronized (SessionState.callLock) {
            // The shared counter is pre-incremented under callLock, so two concurrent connects
            // never get the same id; a counter at 41 yields packet id 42.
            packetId = ++SessionState.baseTimestamp;
        }
        // The room is put in the map before the packet is queued, so a reply to this id cannot
        // arrive before the room can be found.
        client.roomsById.put(packetId, room);
        Packet packet = new Packet(CommandType.VIDEO_ENDPOINT_JOIN_ROOM);
        LiveDataObserver.putRequestField(packetId, packet, "roomToken", roomToken);
        MessageSendQueue sendQueue = client.socketSender;
        if (sendQueue != null) {
            sendQueue.enqueue(packet);
        }
        return room;
    }

    /**
     * Returns null when a permission needed by an enabled medium is missing, and notifies the
     * listener if one was given. An audio-only request therefore needs no camera permission.
     * Otherwise it builds one MediaStream from the shared VideoRendererManager factory, with an
     * audio track and, when a camera capturer exists, a video track.
     */
    public static MilatroVideoTrack createLocalVideoTrack(Context context,
                                                           MilatroVideoTrack.Options options,
                                                           StatusListener listener) {
        if ((options.videoEnabled() && ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                || (options.audioEnabled() && ContextCompat.checkSelfPermission(context,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)) {
            if (listener != null)
                ListenerNotifier.notifyError(-1, "Permission is not granted", listener);
            return null;
        }

        MilatroVideoTrack videoTrack = new MilatroVideoTrack();
        videoTrack.local = true;
        videoTrack.audioEnabled = options.audioEnabled();
        videoTrack.videoEnabled = options.videoEnabled();
        videoTrack.screenCapture = options.isScreenCapture();

        VideoRendererManager rtcManager = VideoRendererManager.getInstance(context);
        videoTrack.rtcManager = rtcManager;

        // We start out with an empty MediaConstraints object.
        MediaConstraints audioConstraints = new MediaConstraints();
        // These constraints turn on echo cancellation, gain control, a highpass filter and noise
        // suppression, and turn off mirroring; they are used only if audio is enabled.
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(
                "googEchoCancellation", "true"));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(
                "googExperimentalEchoCancellation", "true"));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(
                "googAutoGainControl", "true"));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(
                "googExperimentalAutoGainControl", "true"));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(
                "googHighpassFilter", "true"));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(
                "googNoiseSuppression", "true"));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(
                "googExperimentalNoiseSuppression", "true"));
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(
                "googAudioMirroring", "false"));

        // Stream and track ids end in the current time in milliseconds, so tracks created in
        // different milliseconds get different ids.
        MediaStream mediaStream = rtcManager.peerConnectionFactory
                .createLocalMediaStream("ARDAMS" + System.currentTimeMillis());
        videoTrack.mediaStream = mediaStream;
        if (options.audioEnabled()) {
            AudioSource audioSource = rtcManager.peerConnectionFactory.createAudioSource(audioConstraints);
            String audioTrackId = "ARDAMSa0" + System.currentTimeMillis();
            AudioTrack localAudioTrack = rtcManager.peerConnectionFactory.createAudioTrack(audioTrackId, audioSource);
            videoTrack.audioTrack = localAudioTrack;

            videoTrack.audioSource = audioSource;

            mediaStream.addTrack(localAudioTrack);
        }
        // Without a camera there is no capturer, and the track goes on with audio only.
        VideoCapturer videoCapturer = options.videoEnabled() ? WebRtcSession.createVideoCapturer(context) : null;
        if (videoCapturer != null) {
            // 800x480 is the capture size used when the options carry no dimensions.
            int videoWidth = 800;
            int videoHeight = 480;
            SurfaceTextureHelper surfaceTextureHelper =
                    SurfaceTextureHelper.create("CaptureThread", rtcManager.eglContext);
            VideoSource videoSource = rtcManager.peerConnectionFactory.createVideoSource(videoCapturer.isScreencast());
            VideoDimensions videoDimensions = options.getVideoDimensions();
            if (videoDimensions != null) {
                videoWidth = videoDimensions.width;
                videoHeight = videoDimensions.height;
            }

            // The capturer must be initialized with its texture helper and observer before
            // startCapture; frames then reach videoSource through SnapshotCapturerObserver,
            // captured at 30 fps.
            videoCapturer.initialize(surfaceTextureHelper, context,
                    new SnapshotCapturerObserver(rtcManager, videoSource));
            videoCapturer.startCapture(videoWidth, videoHeight, 30);

            VideoTrack localVideoTrack = rtcManager.peerConnectionFactory.createVideoTrack("ARDAMSv0" + System.currentTimeMillis(), videoSource);
            videoTrack.videoTrack = localVideoTrack;

            videoTrack.videoSource = videoSource;
            videoTrack.videoCapturer = videoCapturer;

            mediaStream.addTrack(localVideoTrack);
        }
        // onSuccess fires only after every track has been added to the stream.
        if (listener != null) {
            listener.onSuccess();
        }

        return videoTrack;
    }

    /**
     * A null room does nothing. Otherwise every published track is released and the map is
     * cleared. Then the process-wide factory and EGL objects are disposed and the singleton is
     * reset, so the next getInstance builds a new one.
     */
    public static void release(MilatroRoom room) {
        if (room != null) {
            // The loop runs over a copy of the values rather than the live map view.
            ArrayList<MilatroVideoTrack> videoTracks = new ArrayList<>(room.publishedTracks.values());
            for (int i = 0; i < videoTracks.size(); i++) {
                MilatroVideoTrack videoTrack = videoTracks.get(i);
                videoTrack.release();
            }
            room.publishedTracks.clear();

            // Disposal and nulling of the statics happen inside one lock on the manager instance,
            // so the factory, EGL base, context and instance are all cleared together.
            synchronized (VideoRendererManager.getInstance(room.client.context)) {
                PeerConnectionFactory factory = VideoRendererManager.peerConnectionFactory;
                if (factory != null) {
                    factory.dispose();
                    VideoRendererManager.peerConnectionFactory = null;
                }
                EglBase eglBase = VideoRendererManager.eglBase;
                if (eglBase != null) {
                    eglBase.release();
                    VideoRendererManager.eglBase = null;
                }
                VideoRendererManager.eglContext = null;
                VideoRendererManager.instance = null;
            }
        }
    }

}
