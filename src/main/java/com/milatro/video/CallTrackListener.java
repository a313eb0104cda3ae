package com.milatro.video;

import com.milatro.MilatroClient;
import com.milatro.call.MilatroCall2;

/**
 * Listener cho video track events.
 *
 * <p>Xử lý media available, state changes, và routing
 * tracks đến UI.</p>
 *
 * <p><b>Phân tích params handler</b>:</p>
 * <table>
 *   <tr><td>{@code client}</td>
 *     <td>MilatroClient — executor chạy listener tasks</td></tr>
 *   <tr><td>{@code track}</td>
 *     <td>MilatroVideoTrack — media stream để check type</td></tr>
 *   <tr><td>{@code call}</td>
 *     <td>MilatroCall2 — call object chứa remoteTrack reference</td></tr>
 *   <tr><td>{@code listener}</td>
 *     <td>MilatroCallListener — callback xuống app</td></tr>
 * </table>
 *
 * <p><b>Các hàm onMediaAvailable</b>:</p>
 * <table>
 *   <tr><td>Switch track type</td>
 *     <td>Route tracks theo PLAYER/SCREEN/CAMERA</td></tr>
 * </table>
 *
 * <p><b>Phân tích onMediaAvailable logic</b>:</p>
 * <table>
 *   <tr><td>CAMERA và remoteTrack null</td>
 *     <td>Set làm remoteTrack đầu tiên</td></tr>
 *   <tr><td>CAMERA và remoteTrack là CAMERA khác ID</td>
 *     <td>Coi là secondary, gọi onVideoTrackAdded</td></tr>
 *   <tr><td>SCREEN</td>
 *     <td>Luôn gọi onVideoTrackAdded</td></tr>
 * </table>
 *
 * <p><b>Các hàm onMediaStateChange</b>:</p>
 * <table>
 *   <tr><td>onMediaStateChange()</td>
 *     <td>Map internal state sang MilatroCall2.MediaState</td></tr>
 * </table>
 *
 * <p><b>Threading</b>:</p>
 * Các callback được chạy trên client.executor.
 *
 * @see MilatroCall2
 * @see MilatroVideoTrack
 */
public final class CallTrackListener implements MilatroVideoTrack.Listener {

    /**
     * Listens to one track of one call and forwards its events to the app listener; listener may
     * be null, and every callback checks for that before use.
     */
    public final MilatroClient client;
    public final MilatroVideoTrack track;
    public final MilatroCall2 call;
    public final MilatroCall2.MilatroCallListener listener;

    public CallTrackListener(MilatroClient client, MilatroVideoTrack track, MilatroCall2 call,
                      MilatroCall2.MilatroCallListener listener) {
        this.client = client;
        this.track = track;
        this.call = call;
        this.listener = listener;
    }

    @Override
    public void onMediaAvailable() {
        // Work is posted to the client executor, so the events reach the app there and the
        // call.remoteTrack read and write happen there too.
        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                switch (track.getTrackType()) {
                    // A PLAYER track always replaces the call's remote track, whatever was stored
                    // before.
                    case PLAYER:
                        call.remoteTrack = track;
                        if (listener != null) {
                            listener.onRemoteStream(call);
                        }
                        break;
                    case SCREEN:
                        if (listener != null) {
                            listener.onVideoTrackAdded(track);
                        }
                        break;
                    case CAMERA:
                        MilatroVideoTrack remoteTrack = call.remoteTrack;
                        if (remoteTrack == null) {
                            call.remoteTrack = track;
                            if (listener != null) {
                                listener.onRemoteStream(call);
                            }
                        } else {
                            // A second CAMERA track with a different id keeps the first one as the
                            // remote track and is reported as an extra track. A same-id CAMERA, or
                            // a stored track of another type, gets replaced and reported as the
                            // remote stream again.
                            if (remoteTrack.getTrackType() == MilatroVideoTrack.TrackType.CAMERA && !remoteTrack.getId().equals(track.getId())) {
                                if (listener != null) {
                                    listener.onVideoTrackAdded(track);
                                }
                            } else {
                                call.remoteTrack = track;
                                if (listener != null) {
                                    listener.onRemoteStream(call);
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onMediaStateChange(MilatroVideoTrack.MediaState mediaState) {
        client.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Any track state other than CONNECTED is reported to the app as DISCONNECTED.
                    MilatroCall2.MediaState ms = mediaState == MilatroVideoTrack.MediaState.CONNECTED ?
                            MilatroCall2.MediaState.CONNECTED :
                            MilatroCall2.MediaState.DISCONNECTED;
                    listener.onMediaStateChange(call, ms);
                }
            }
        });
    }
}
