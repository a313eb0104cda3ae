// Stands in for the media server of the Milatro chat/call SDK (the rooms a MilatroCall2 runs in), which can't be had;
// part of ChatServer. Written from the client's own code (MilatroRoom, MilatroVideoTrack, PeerObserver and the tasks
// that read the replies). A call's room is opened with the call and closed when it ends; only the call's two parties
// join it with its roomToken. The server keeps each room's members and their peer connections (one per published or
// subscribed track) and tells the other members of joins, leaves, tracks and media states. It carries no media: the
// answer to a publisher's SDP offer is the offer's sections, receive-only; a subscriber's answer is the publisher's
// sections, send-only with their msid; ICE candidates go between a track's publisher and its subscribers.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.CommandType;

final class MediaRooms {
    /** Rooms by their token. */
    private static final Map<String, Room> rooms = new HashMap<>();
    private static int count;

    private MediaRooms() {
    }

    private static final class Room {
        final String id;
        final String[] parties;
        final Set<ChatServer.Session> members = new LinkedHashSet<>();
        final List<Pc> pcs = new ArrayList<>();

        Room(String id, String[] parties) {
            this.id = id;
            this.parties = parties;
        }
    }

    /** A member's peer connection: its published track (source null), or its subscription to source's track. */
    private static final class Pc {
        ChatServer.Session session;
        String localPcId, pcId, trackId, offer;
        Pc source;
        boolean audio, video, screen, live;
        /** A publisher's ICE candidates, handed to subscribers that come later. */
        final List<JsonElement> candidates = new ArrayList<>();
    }

    static void clear() {
        rooms.clear();
        count = 0;
    }

    /** The room of a new call, for its two parties. */
    static void open(String id, String token, String[] parties) {
        rooms.put(token, new Room(id, parties));
    }

    /** The call ended: its room goes, and its members still in it hear that it was deleted (by user ender). */
    static void close(String token, String ender) {
        Room room = rooms.remove(token);
        if (room == null) return;
        for (ChatServer.Session s : room.members) {
            if (!ender.equals(s.userId)) s.tell(CommandType.VIDEO_ROOM_LEFT_FROM_SERVER, left(room, ender, "ROOM_DELETED"));
        }
    }

    /** A session went away: it leaves every room it is in. */
    static void gone(ChatServer.Session session) {
        for (Room room : rooms.values()) {
            if (room.members.contains(session)) leave(room, session);
        }
    }

    /** Answers a room request of session (its user is me), or null when the reply went out already or none is due. */
    static JsonObject answer(ChatServer.Session session, CommandType command, JsonObject q, JsonObject a) throws IOException {
        String me = session.userId;
        if (command == CommandType.VIDEO_ENDPOINT_JOIN_ROOM) {
            Room room = rooms.get(ChatServer.str(q, "roomToken"));
            if (room == null || !(me.equals(room.parties[0]) || me.equals(room.parties[1]))) {
                a.addProperty("message", "no such room for this user");
                return ChatServer.result(a, 2);
            }
            a.addProperty("roomId", room.id);
            a.add("requestId", q.get("requestId"));
            session.send(command.code, ChatServer.result(a, 0));
            // The newcomer learns who is there and which tracks are live; the others learn of the newcomer.
            for (ChatServer.Session s : room.members) {
                if (s == session) continue;
                s.tell(CommandType.VIDEO_ROOM_JOINED_FROM_SERVER, user(room, me));
                session.send(CommandType.VIDEO_ROOM_JOINED_FROM_SERVER.code, user(room, s.userId));
            }
            room.members.add(session);
            for (Pc pc : room.pcs) {
                if (pc.live && pc.source == null) session.send(CommandType.VIDEO_TRACK_ADDED_FROM_SERVER.code, track(room, pc));
            }
            return null;
        }
        if (command == CommandType.VIDEO_ROOM_MEDIA_STATE) return null;
        Room room = null;
        for (Room r : rooms.values()) {
            if (r.id.equals(ChatServer.str(q, "roomId")) && r.members.contains(session)) room = r;
        }
        if (room == null) {
            // Leaving a room that is gone (its call ended) leaves the user out of it all the same.
            a.addProperty("message", "not in this room");
            return command == CommandType.VIDEO_ENDPOINT_CANDIDATE ? null : ChatServer.result(a, command == CommandType.VIDEO_LEFT_ROOM ? 0 : 2);
        }
        a.addProperty("roomId", room.id);
        switch (command) {
            case VIDEO_PUBLISH_TRACK:
            case VIDEO_SUBSCRIBE_TRACK: {
                Pc pc = new Pc();
                pc.session = session;
                pc.localPcId = ChatServer.str(q, "localPcId");
                pc.pcId = "pc-" + ++count;
                if (command == CommandType.VIDEO_PUBLISH_TRACK) {
                    pc.trackId = "track-" + count;
                    pc.audio = q.get("audio").getAsBoolean();
                    pc.video = q.get("video").getAsBoolean();
                    pc.screen = q.get("screen").getAsBoolean();
                } else {
                    pc.source = published(room, ChatServer.str(q, "subscribeTrackId"));
                    if (pc.source == null) return ChatServer.result(a, 3);
                    pc.trackId = pc.source.trackId;
                }
                room.pcs.add(pc);
                a.addProperty("serverTrackId", pc.trackId);
                a.addProperty("serverPcId", pc.pcId);
                return ChatServer.result(a, 0);
            }
            case VIDEO_ENDPOINT_CANDIDATE: {
                JsonObject data = q.getAsJsonObject("data");
                if (data.has("sdp")) {
                    Pc pc = pc(room, session, "localTrackId", ChatServer.str(q, "localTrackId"));
                    if (pc == null || pc.source != null && pc.source.offer == null) return null;
                    String sdp = ChatServer.str(data, "sdp");
                    if (pc.source == null) pc.offer = sdp;
                    JsonObject answer = new JsonObject();
                    answer.addProperty("type", "answer");
                    answer.addProperty("sdp", pc.source == null ? sections(sdp, false) : sections(pc.source.offer, true));
                    JsonObject reply = new JsonObject();
                    reply.addProperty("localTrackId", pc.localPcId);
                    reply.addProperty("roomId", room.id);
                    reply.addProperty("serverPeerConnectionId", pc.pcId);
                    reply.add("data", answer);
                    session.send(CommandType.VIDEO_ENDPOINT_SDP_FROM_SERVER.code, reply);
                    // A track is live once its media is negotiated: the other members hear of it; a subscriber
                    // gets the publisher's candidates.
                    if (pc.source != null) {
                        for (JsonElement c : pc.source.candidates) candidate(room, pc, c);
                    } else if (!pc.live) {
                        others(room, session, CommandType.VIDEO_TRACK_ADDED_FROM_SERVER, track(room, pc));
                    }
                    pc.live = true;
                } else {
                    Pc pc = pc(room, session, "pcId", ChatServer.str(q, "serverPcId"));
                    if (pc == null) return null;
                    if (pc.source != null) {
                        candidate(room, pc.source, data);
                    } else {
                        pc.candidates.add(data);
                        for (Pc sub : room.pcs) {
                            if (sub.source == pc && sub.live) candidate(room, sub, data);
                        }
                    }
                }
                return null;
            }
            case VIDEO_UNPUBLISH_TRACK: {
                Pc pc = published(room, ChatServer.str(q, "serverTrackId"));
                if (pc == null || pc.session != session) return ChatServer.result(a, 3);
                unpublish(room, pc);
                return ChatServer.result(a, 0);
            }
            case VIDEO_UNSUBSCRIBE_TRACK:
                room.pcs.removeIf(pc -> pc.session == session && pc.pcId.equals(ChatServer.str(q, "serverPcId")));
                return ChatServer.result(a, 0);
            case VIDEO_LEFT_ROOM:
                for (ChatServer.Session s : new ArrayList<>(room.members)) {
                    if (s == session || me.equals(s.userId) && ChatServer.str(q, "allMilatroClient").equals("true")) leave(room, s);
                }
                return ChatServer.result(a, 0);
            case VIDEO_ROOM_ENABLE_DISABLE_AUDIO_VIDEO: {
                Pc pc = published(room, ChatServer.str(q, "serverTrackId"));
                if (pc == null || pc.session != session) return ChatServer.result(a, 3);
                int mediaType = q.get("mediaType").getAsInt();
                boolean enable = q.get("enable").getAsBoolean();
                if (mediaType == 2) pc.video = enable;
                else pc.audio = enable;
                JsonObject notice = track(room, pc);
                notice.addProperty("actorUserId", me);
                notice.addProperty("mediaType", mediaType);
                others(room, session, CommandType.VIDEO_ROOM_ENABLE_DISABLE_AUDIO_VIDEO_NOTIFICATION, notice);
                return ChatServer.result(a, 0);
            }
            default:
                return null;
        }
    }

    private static void leave(Room room, ChatServer.Session session) {
        for (Pc pc : new ArrayList<>(room.pcs)) {
            if (pc.session == session && pc.source == null) unpublish(room, pc);
        }
        room.pcs.removeIf(pc -> pc.session == session);
        room.members.remove(session);
        others(room, session, CommandType.VIDEO_ROOM_LEFT_FROM_SERVER, left(room, session.userId, "LEFT"));
    }

    /** The track goes with its subscriptions; the other members hear that it was removed. */
    private static void unpublish(Room room, Pc pc) {
        room.pcs.removeIf(p -> p == pc || p.source == pc);
        if (pc.live) others(room, pc.session, CommandType.VIDEO_TRACK_REMOVED_FROM_SERVER, track(room, pc));
    }

    private static Pc published(Room room, String trackId) {
        for (Pc pc : room.pcs) {
            if (pc.source == null && pc.trackId.equals(trackId)) return pc;
        }
        return null;
    }

    /** session's peer connection by the client's id (localTrackId) or the server's (pcId). */
    private static Pc pc(Room room, ChatServer.Session session, String by, String id) {
        for (Pc pc : room.pcs) {
            if (pc.session == session && id.equals(by.equals("pcId") ? pc.pcId : pc.localPcId)) return pc;
        }
        return null;
    }

    /** A candidate for peer connection to, as the client reads it (data as a JSON string). */
    private static void candidate(Room room, Pc to, JsonElement data) {
        JsonObject c = new JsonObject();
        c.addProperty("localTrackId", to.localPcId);
        c.addProperty("roomId", room.id);
        c.addProperty("data", data.toString());
        to.session.tell(CommandType.VIDEO_ENDPOINT_CANDIDATE_FROM_SERVER, c);
    }

    /**
     * The SDP's media sections that a publisher's offer (sending false: answered receive-only, without msid)
     * or its subscriber (sending true: the sections with an msid, send-only) gets; the session lines stay.
     */
    static String sections(String sdp, boolean sending) {
        StringBuilder out = new StringBuilder();
        for (String part : sdp.split("\r?\n(?=m=)")) {
            List<String> lines = Arrays.asList(part.trim().split("\r?\n"));
            boolean media = lines.get(0).startsWith("m=");
            if (media && sending && lines.stream().noneMatch(l -> l.startsWith("a=msid:"))) continue;
            for (String l : lines) {
                boolean dropped = media && (l.matches("a=(sendrecv|sendonly|recvonly|inactive)")
                        || !sending && (l.startsWith("a=msid:") || l.startsWith("a=ssrc")));
                if (!l.isEmpty() && !dropped) out.append(l).append("\r\n");
            }
            // The server sends nothing to a publisher: what it offers to receive is answered inactive.
            boolean offersToSend = lines.stream().noneMatch(l -> l.equals("a=recvonly") || l.equals("a=inactive"));
            if (media) out.append(sending ? "a=sendonly" : offersToSend ? "a=recvonly" : "a=inactive").append("\r\n");
        }
        return out.toString();
    }

    private static JsonObject user(Room room, String userId) {
        JsonObject j = new JsonObject();
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        j.addProperty("roomId", room.id);
        j.add("user", user);
        return j;
    }

    private static JsonObject left(Room room, String userId, String reason) {
        JsonObject j = user(room, userId);
        j.addProperty("reason", reason);
        return j;
    }

    /** A track as the clients read it (VideoTrackAddTask, TrackNotificationTask). */
    private static JsonObject track(Room room, Pc pc) {
        JsonObject j = new JsonObject();
        JsonObject t = new JsonObject();
        t.addProperty("serverId", pc.trackId);
        t.addProperty("audio", pc.audio);
        t.addProperty("video", pc.video);
        t.addProperty("screen", pc.screen);
        t.addProperty("userPublish", pc.session.userId);
        j.addProperty("roomId", room.id);
        j.add("track", t);
        return j;
    }

    /** Sends to the room's members other than session. */
    private static void others(Room room, ChatServer.Session session, CommandType command, JsonObject json) {
        for (ChatServer.Session s : room.members) {
            if (s != session) s.tell(command, json);
        }
    }
}
