// Stand-in for WebRTC's org.webrtc.PeerConnection (no media engine here). Offers and answers are plain
// SDP: one "m=audio"/"m=video" section per local track with "a=mid:<n>", its direction
// ("a=sendrecv"/"a=sendonly"/"a=recvonly"/"a=inactive") and "a=msid:<streamId> <trackId>"; an
// answer takes the remote offer's sections in order. Setting a description succeeds at once. The
// first local description brings one host candidate on 127.0.0.1; once both descriptions are set ICE
// goes CHECKING then CONNECTED. Each section of a remote description that sends media and names an
// "a=msid:" reaches the observer as a remote track (onAddTrack) of a remote stream (onAddStream).
package org.webrtc;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class PeerConnection {
    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { GATHERING, COMPLETE }

    /**
     * WebRTC's SignalingState also has the two pranswer states and CLOSED, while this stub reports
     * only these three, so a PRANSWER description is reported as STABLE.
     */
    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_REMOTE_OFFER }

    public enum BundlePolicy { BALANCED, MAXCOMPAT }

    public enum RtcpMuxPolicy { REQUIRE }

    public enum ContinualGatheringPolicy { GATHER_CONTINUALLY }

    public enum SdpSemantics { PLAN_B }

    public enum TcpCandidatePolicy { DISABLED }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);
    }

    public static class IceServer {
        /**
         * The server and its credentials are dropped, and createPeerConnection ignores the
         * configuration too, whereas WebRTC uses them to gather server candidates.
         */
        public IceServer(String uri, String username, String password) {
        }
    }

    public static class RTCConfiguration {
        public BundlePolicy bundlePolicy;
        public RtcpMuxPolicy rtcpMuxPolicy;
        public ContinualGatheringPolicy continualGatheringPolicy;
        public SdpSemantics sdpSemantics;
        public TcpCandidatePolicy tcpCandidatePolicy;

        public RTCConfiguration(List<IceServer> iceServers) {
        }
    }

    // One media section of an SDP text.
    private static final class Section {
        final String kind;
        String mid;
        String direction = "sendrecv";
        String streamId;
        String trackId;

        Section(String kind) {
            this.kind = kind;
        }

        boolean sends() {
            return direction.equals("sendrecv") || direction.equals("sendonly");
        }

        boolean receives() {
            return direction.equals("sendrecv") || direction.equals("recvonly");
        }
    }

    private static final AtomicInteger connections = new AtomicInteger();

    private final int number = connections.incrementAndGet();
    private final Observer observer;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final Map<String, MediaStream> remoteStreams = new HashMap<>();
    private final Set<String> remoteTrackIds = new HashSet<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private int version;
    private boolean gathered;
    private boolean connected;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    public boolean addStream(MediaStream stream) {
        return localStreams.add(stream);
    }

    public void removeStream(MediaStream stream) {
        localStreams.remove(stream);
    }

    /**
     * The observer is called before this returns, on the caller's thread, whereas WebRTC answers
     * createOffer and createAnswer later on its own signaling thread.
     */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        List<Section> sections = new ArrayList<>();
        for (Section track : localTracks()) {
            track.direction = receives(constraints, track.kind) ? "sendrecv" : "sendonly";
            sections.add(track);
        }
        for (String kind : new String[] {"audio", "video"}) {
            if (receives(constraints, kind) && !sending(kind)) {
                Section section = new Section(kind);
                section.direction = "recvonly";
                sections.add(section);
            }
        }
        for (int i = 0; i < sections.size(); i++) {
            sections.get(i).mid = String.valueOf(i);
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, write(sections)));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
            sdpObserver.onCreateFailure("CreateAnswer failed because remote_description is not an offer.");
            return;
        }
        Map<String, Deque<Section>> unused = new HashMap<>();
        for (Section track : localTracks()) {
            unused.computeIfAbsent(track.kind, kind -> new ArrayDeque<>()).add(track);
        }
        List<Section> sections = new ArrayList<>();
        for (Section offered : parse(remoteDescription.description)) {
            Deque<Section> tracks = unused.get(offered.kind);
            Section section = offered.receives() && tracks != null && !tracks.isEmpty()
                    ? tracks.poll() : new Section(offered.kind);
            boolean send = section.trackId != null;
            section.direction = send && offered.sends() ? "sendrecv"
                    : send ? "sendonly" : offered.sends() ? "recvonly" : "inactive";
            section.mid = offered.mid != null ? offered.mid : String.valueOf(sections.size());
            sections.add(section);
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, write(sections)));
    }

    /**
     * Every description is accepted without validation, so onSetFailure is never called, unlike
     * WebRTC, which reports malformed SDP through it.
     */
    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        localDescription = sdp;
        observer.onSignalingChange(sdp.type == SessionDescription.Type.OFFER
                ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
        sdpObserver.onSetSuccess();
        // Only the first local description gathers, and its single candidate always has
        // sdpMLineIndex 0 and port 50000 plus this connection's number (the second connection made
        // gets 50002), whereas WebRTC gathers host, server and relay candidates over time.
        if (!gathered) {
            gathered = true;
            observer.onIceGatheringChange(IceGatheringState.GATHERING);
            List<Section> sections = parse(sdp.description);
            if (!sections.isEmpty()) {
                String mid = sections.get(0).mid != null ? sections.get(0).mid : "0";
                observer.onIceCandidate(new IceCandidate(mid, 0,
                        "candidate:1 1 udp 2122260223 127.0.0.1 " + (50000 + number) + " typ host generation 0"));
            }
            observer.onIceGatheringChange(IceGatheringState.COMPLETE);
        }
        connectIfReady();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        remoteDescription = sdp;
        observer.onSignalingChange(sdp.type == SessionDescription.Type.OFFER
                ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
        addRemoteTracks(parse(sdp.description));
        sdpObserver.onSetSuccess();
        connectIfReady();
    }

    /**
     * Always true, and the candidate is ignored; WebRTC returns false when it cannot add one, for
     * example before a remote description is set.
     */
    public boolean addIceCandidate(IceCandidate candidate) {
        return true;
    }

    /**
     * Does nothing, whereas WebRTC's restartIce marks the next offer for an ICE restart and asks
     * for renegotiation.
     */
    public void restartIce() {
    }

    // No media flows, so the report holds no stats.
    public void getStats(RTCStatsCollectorCallback callback) {
        callback.onStatsDelivered(new RTCStatsReport(new HashMap<>()));
    }

    /**
     * Only the lists are cleared; WebRTC's dispose closes the connection and also disposes each
     * local stream it still holds, while here those streams keep their tracks.
     */
    public void dispose() {
        localStreams.clear();
        remoteStreams.clear();
    }

    private void connectIfReady() {
        if (localDescription != null && remoteDescription != null && !connected) {
            connected = true;
            observer.onIceConnectionChange(IceConnectionState.CHECKING);
            observer.onIceConnectionChange(IceConnectionState.CONNECTED);
        }
    }

    private void addRemoteTracks(List<Section> sections) {
        List<RtpReceiver> receivers = new ArrayList<>();
        List<MediaStream> receiverStreams = new ArrayList<>();
        List<MediaStream> newStreams = new ArrayList<>();
        for (Section section : sections) {
            boolean audio = section.kind.equals("audio");
            if (section.trackId == null || !section.sends() || !(audio || section.kind.equals("video"))
                    || !remoteTrackIds.add(section.trackId)) {
                continue;
            }
            MediaStream stream = remoteStreams.get(section.streamId);
            if (stream == null) {
                stream = new MediaStream(section.streamId);
                remoteStreams.put(section.streamId, stream);
                newStreams.add(stream);
            }
            if (audio) {
                stream.addTrack(new AudioTrack(section.trackId));
            } else {
                stream.addTrack(new VideoTrack(section.trackId));
            }
            receivers.add(new RtpReceiver());
            receiverStreams.add(stream);
        }
        for (int i = 0; i < receivers.size(); i++) {
            observer.onAddTrack(receivers.get(i), new MediaStream[] {receiverStreams.get(i)});
        }
        for (MediaStream stream : newStreams) {
            observer.onAddStream(stream);
        }
    }

    // One section per local track, audio before video within each stream.
    private List<Section> localTracks() {
        List<Section> sections = new ArrayList<>();
        for (MediaStream stream : localStreams) {
            for (AudioTrack track : stream.audioTracks) {
                sections.add(trackSection("audio", stream, track));
            }
            for (VideoTrack track : stream.videoTracks) {
                sections.add(trackSection("video", stream, track));
            }
        }
        return sections;
    }

    private static Section trackSection(String kind, MediaStream stream, MediaStreamTrack track) {
        Section section = new Section(kind);
        section.streamId = stream.id;
        section.trackId = track.id();
        return section;
    }

    private boolean sending(String kind) {
        for (MediaStream stream : localStreams) {
            if (!(kind.equals("audio") ? stream.audioTracks : stream.videoTracks).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    // OfferToReceiveAudio/OfferToReceiveVideo when given, else whether that kind is sent.
    private boolean receives(MediaConstraints constraints, String kind) {
        String value = constraints == null ? null
                : constraints.get(kind.equals("audio") ? "OfferToReceiveAudio" : "OfferToReceiveVideo");
        return value != null ? Boolean.parseBoolean(value) : sending(kind);
    }

    private static List<Section> parse(String sdp) {
        List<Section> sections = new ArrayList<>();
        Section section = null;
        for (String line : sdp.split("\r?\n")) {
            line = line.trim();
            if (line.startsWith("m=")) {
                int end = line.indexOf(' ');
                section = new Section(line.substring(2, end < 0 ? line.length() : end));
                sections.add(section);
            } else if (section == null) {
                continue;
            } else if (line.startsWith("a=mid:")) {
                section.mid = line.substring(6);
            } else if (line.startsWith("a=msid:")) {
                String[] ids = line.substring(7).split(" ");
                section.streamId = ids[0];
                section.trackId = ids.length > 1 ? ids[1] : ids[0];
            } else if (line.matches("a=(sendrecv|sendonly|recvonly|inactive)")) {
                section.direction = line.substring(2);
            }
        }
        return sections;
    }

    private String write(List<Section> sections) {
        StringBuilder sdp = new StringBuilder("v=0\r\no=- ").append(number).append(' ').append(++version)
                .append(" IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        if (!sections.isEmpty()) {
            sdp.append("a=group:BUNDLE");
            for (Section section : sections) {
                sdp.append(' ').append(section.mid);
            }
            sdp.append("\r\n");
        }
        for (Section section : sections) {
            String format = section.kind.equals("audio") ? "111" : "96";
            sdp.append("m=").append(section.kind).append(" 9 UDP/TLS/RTP/SAVPF ").append(format).append("\r\n")
                    .append("c=IN IP4 0.0.0.0\r\n")
                    .append("a=mid:").append(section.mid).append("\r\n")
                    .append("a=").append(section.direction).append("\r\n");
            if (section.trackId != null) {
                sdp.append("a=msid:").append(section.streamId).append(' ').append(section.trackId).append("\r\n");
            }
            sdp.append("a=rtcp-mux\r\n")
                    .append("a=rtpmap:").append(format)
                    .append(section.kind.equals("audio") ? " opus/48000/2" : " VP8/90000").append("\r\n");
        }
        return sdp.toString();
    }
}
