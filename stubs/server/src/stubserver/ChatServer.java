// Stands in for the chat server of the Milatro chat/call SDK (com.milatro.MilatroClient), which can't be had.
// Written from the client's own code: a TLS socket carrying frames "ST", a 4-byte length, a 2-byte command code
// (the client's unnamed.CommandType) and UTF-8 JSON; a request carries requestId and is answered under the same
// code with "r" (0 = done). Hands out access tokens and keeps users, conversations and messages in memory, on
// 127.0.0.1 only, with a certificate made by the JDK's keytool at start; the SDK's file API (its uploads) on plain
// HTTP beside it (apiUrl). Calls are relayed between two connected clients as signalling only: the call request
// (VIDEO_ROOM_MAKE_CALL) reaches the callee's sessions as an invite, its states (ringing, answer, reject), the
// peer SDP/ICE frames (CALL_SDP_CANDIDATE) and the hang-up (VIDEO_ROOM_END_CALL) reach the other party; a call that its
// caller ends before an answer is a missed call of the callee at the backend stand-in (missed). Each call has a media
// room (MediaRooms: join, publish, subscribe, SDP/ICE, leave, media states) while it lasts; no media is carried. Live
// chat, agents and pushes are answered "not served".
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

import unnamed.CommandType;

public final class ChatServer {
    private static final char[] PASS = "stand-in".toCharArray();
    private static File certificate;
    private static SSLContext tls;
    private static SSLServerSocket server;
    private static HttpServer files;
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> users = new HashMap<>();
    private static final List<Conv> conversations = new ArrayList<>();
    private static final List<Session> sessions = new CopyOnWriteArrayList<>();
    private static int connections;
    /** Calls being set up or talked in: callId to {caller, callee}. */
    private static final Map<String, String[]> calls = new HashMap<>();
    /** Calls not answered yet: callId to whether it is a video call. */
    private static final Map<String, Boolean> unanswered = new HashMap<>();
    private static int callCount;

    private ChatServer() {
    }

    /** One conversation: its members (with the last sequence each received and saw) and its messages. */
    private static final class Conv {
        String id, name, creator, localDbId, customData, oaId;
        boolean group, distinct;
        long created, lastUpdate;
        final Map<String, long[]> members = new LinkedHashMap<>();
        final List<JsonObject> msgs = new ArrayList<>();
    }

    static final class Session {
        final Socket socket;
        String userId;

        Session(Socket socket) {
            this.socket = socket;
        }

        /** One frame: "ST", the payload's length, the command code, the JSON payload. */
        synchronized void send(short code, JsonObject json) throws IOException {
            byte[] payload = json.toString().getBytes(StandardCharsets.UTF_8);
            ByteBuffer frame = ByteBuffer.allocate(payload.length + 8);
            frame.put("ST".getBytes(StandardCharsets.US_ASCII)).putInt(payload.length).putShort(code).put(payload);
            socket.getOutputStream().write(frame.array());
        }

        /** Sends to another session; one that can't be written to is closed (its reader ends it). */
        void tell(CommandType command, JsonObject json) {
            try {
                send(command.code, json);
            } catch (IOException e) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                    // closed already
                }
            }
        }
    }

    /** Serves on 127.0.0.1:port (0 = any free port) with an empty store; returns the bound port. */
    public static synchronized int start(int port) throws IOException, GeneralSecurityException {
        stop();
        synchronized (conversations) {
            users.clear();
            conversations.clear();
            calls.clear();
            unanswered.clear();
            callCount = 0;
            MediaRooms.clear();
        }
        if (tls == null) {
            tls = SSLContext.getInstance("TLS");
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore(), PASS);
            tls.init(keys.getKeyManagers(), null, null);
        }
        server = (SSLServerSocket) tls.getServerSocketFactory().createServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        SSLServerSocket listening = server;
        daemon(() -> {
            try {
                while (true) {
                    Session session = new Session(listening.accept());
                    daemon(() -> serve(session));
                }
            } catch (IOException e) {
                // stopped
            }
        });
        // The file API: an upload (MessageUploadTask, "X-MILATRO-AUTH": the access token) gets the name it is filed under.
        files = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        files.createContext("/v1/file/upload", ex -> {
            ex.getRequestBody().readAllBytes();
            boolean known = tokens.containsKey(String.valueOf(ex.getRequestHeaders().getFirst("X-MILATRO-AUTH")));
            byte[] reply = (known ? "{\"r\":0,\"filename\":\"files/" + UUID.randomUUID() + "\"}" : "{\"r\":1,\"message\":\"unknown token\"}")
                    .getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, reply.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply);
            }
        });
        files.start();
        return server.getLocalPort();
    }

    /** The SDK's API address (MilatroClient.setBaseAPIUrl) on this machine, while the server runs. */
    public static String apiUrl() {
        return "http://127.0.0.1:" + files.getAddress().getPort();
    }

    private static void daemon(Runnable work) {
        Thread thread = new Thread(work, "chat-server");
        thread.setDaemon(true);
        thread.start();
    }

    public static synchronized void stop() throws IOException {
        if (server != null) {
            server.close();
            server = null;
        }
        if (files != null) {
            files.stop(0);
            files = null;
        }
        for (Session session : sessions) {
            session.socket.close();
        }
        sessions.clear();
    }

    /** The server's certificate (DER), which a client pins to trust this machine. */
    public static File certificate() {
        return certificate;
    }

    /** A new access token for userId, as the app's backend would hand it out (v1/Milatro/client-token). */
    public static synchronized String token(String userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    /** A key pair and self-signed certificate for 127.0.0.1, made once with the JDK's keytool. */
    private static KeyStore keyStore() throws IOException, GeneralSecurityException {
        File dir = Files.createTempDirectory("chat-server").toFile();
        File store = new File(dir, "chat.p12");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process made = new ProcessBuilder(keytool, "-genkeypair", "-alias", "chat", "-keyalg", "RSA", "-keysize", "2048",
                "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", new String(PASS), "-keypass", new String(PASS))
                .redirectErrorStream(true).start();
        made.getInputStream().readAllBytes();
        try {
            if (made.waitFor() != 0) throw new IOException("keytool failed");
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keyStore.load(in, PASS);
        }
        certificate = new File(dir, "chat.der");
        Files.write(certificate.toPath(), keyStore.getCertificate("chat").getEncoded());
        return keyStore;
    }

    private static void serve(Session session) {
        sessions.add(session);
        try (DataInputStream in = new DataInputStream(session.socket.getInputStream())) {
            byte[] magic = new byte[2];
            while (true) {
                in.readFully(magic);
                int length = in.readInt();
                short code = in.readShort();
                byte[] payload = new byte[length];
                in.readFully(payload);
                JsonObject request = length == 0 ? new JsonObject() : JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject answer;
                synchronized (conversations) {
                    answer = answer(session, CommandType.commandsByCode.get((int) code), request);
                }
                if (answer != null) {
                    if (request.has("requestId")) answer.add("requestId", request.get("requestId"));
                    session.send(code, answer);
                }
            }
        } catch (IOException | RuntimeException e) {
            // the client went away (or sent what is no frame): the session ends
        } finally {
            sessions.remove(session);
            synchronized (conversations) {
                MediaRooms.gone(session);
            }
        }
    }

    private static JsonObject answer(Session session, CommandType command, JsonObject q) throws IOException {
        JsonObject a = new JsonObject();
        if (command == CommandType.AUTHEN) {
            String userId = tokens.get(str(q, "accesstoken"));
            if (userId == null) return result(a, 6);
            session.userId = userId;
            a.addProperty("userId", userId);
            a.addProperty("displayName", str(user(userId), "display_name"));
            a.addProperty("projectId", 1);
            a.addProperty("connectionId", ++connections);
            // No STUN/TURN servers: the calls' peers are all on this machine.
            a.add("ice_servers", new JsonArray());
            return result(a, 0);
        }
        String me = session.userId;
        if (command == null || command == CommandType.PING) return null;
        if (me == null) return result(a, 1);
        switch (command) {
            case CHAT_USER_UPDATE_INFO:
                for (String key : new String[]{"display_name", "avatar_url", "email", "phone"}) {
                    if (q.has(key) && !q.get(key).isJsonNull()) user(me).add(key, q.get(key));
                }
                return result(a, 0);
            case CHAT_CREATE_CONVERSATION:
                return create(me, q, a);
            case CHAT_CONVERSATION_LOAD: {
                long after = q.get("lastUpdateGreater").getAsLong(), before = q.get("lastUpdateSmaller").getAsLong();
                JsonArray list = new JsonArray();
                conversations.stream().filter(c -> c.members.containsKey(me) && c.lastUpdate > after && c.lastUpdate < before)
                        .sorted(Comparator.comparingLong((Conv c) -> c.lastUpdate).reversed())
                        .limit(q.get("limit").getAsInt()).forEach(c -> list.add(json(c, me)));
                a.add("listConvs", list);
                return result(a, 0);
            }
            case GET_CONVERSATION: {
                JsonArray list = new JsonArray();
                for (String id : q.get("convIds").getAsString().split(",")) {
                    Conv c = conv(id.trim(), me);
                    if (c != null) list.add(json(c, me));
                }
                a.add("listConvs", list);
                return result(a, 0);
            }
            case CHAT_CONVERSATION_FOR_USERS: {
                Set<String> wanted = new TreeSet<>();
                q.getAsJsonArray("participants").forEach(p -> wanted.add(p.getAsString()));
                JsonArray list = new JsonArray();
                conversations.stream().filter(c -> !c.group && c.distinct && c.members.keySet().equals(wanted)).forEach(c -> list.add(json(c, me)));
                a.add("conversations", list);
                return result(a, 0);
            }
            case CHAT_MESSAGE: {
                Conv c = conv(q.get("convId").getAsString(), me);
                if (c == null) return result(a, 2);
                JsonObject msg = post(c, me, q.get("type").getAsInt(), q.getAsJsonObject("message"), str(q, "localDbId"));
                for (String key : new String[]{"convId", "localDbId", "seq", "created"}) a.add(key, msg.get(key));
                a.add("msgId", msg.get("id"));
                for (Session other : sessions) {
                    // delivered to the other members online (the client reads it as it reads loaded messages)
                    if (other != session && c.members.containsKey(other.userId)) other.tell(CommandType.CHAT_MESSAGE_FROM_SERVER, msg);
                }
                return result(a, 0);
            }
            case CHAT_MESSAGE_LOAD: {
                Conv c = conv(q.get("convId").getAsString(), me);
                if (c == null) return result(a, 2);
                long after = q.get("seqGreater").getAsLong(), before = q.get("seqSmaller").getAsLong();
                Comparator<JsonObject> bySeq = Comparator.comparingLong(m -> m.get("seq").getAsLong());
                JsonArray msgs = new JsonArray();
                c.msgs.stream().filter(m -> m.get("seq").getAsLong() > after && m.get("seq").getAsLong() < before)
                        .sorted("DESC".equals(str(q, "sort")) ? bySeq.reversed() : bySeq)
                        .limit(q.get("limit").getAsInt()).forEach(msgs::add);
                a.addProperty("convId", c.id);
                a.add("msgs", msgs);
                return result(a, 0);
            }
            case CHAT_MESSAGE_REPORT: {
                Conv c = conv(q.get("convId").getAsString(), me);
                if (c == null) return result(a, 2);
                long[] seqs = c.members.get(me);
                long seq = q.get("lastMsgSeq").getAsLong();
                seqs[0] = Math.max(seqs[0], seq);
                if (q.get("status").getAsInt() == 2) seqs[1] = Math.max(seqs[1], seq);
                return result(a, 0);
            }
            case VIDEO_ROOM_MAKE_CALL: {
                String id = "call-" + ++callCount, to = str(q, "toNumber");
                calls.put(id, new String[]{me, to});
                unanswered.put(id, q.has("video") && q.get("video").getAsBoolean());
                MediaRooms.open("room-" + id, "room-token-" + id, calls.get(id));
                a.addProperty("callId", id);
                a.addProperty("roomId", "room-" + id);
                a.addProperty("roomToken", "room-token-" + id);
                JsonObject invite = a.deepCopy();
                invite.addProperty("fromNumber", me);
                invite.addProperty("toNumber", to);
                invite.addProperty("fromAlias", str(user(me), "display_name"));
                invite.addProperty("toAlias", str(user(to), "display_name"));
                invite.add("video", q.get("video"));
                invite.addProperty("customDataFromYourServer", str(q, "custom"));
                // The caller has its call's id before the callee can answer or decline it.
                a.add("requestId", q.get("requestId"));
                session.send(command.code, result(a, 0));
                relay(to, CommandType.VIDEO_ROOM_CALL_INVITE, invite);
                return null;
            }
            case VIDEO_ROOM_CALL_STATE:
            case VIDEO_ROOM_END_CALL:
            case CALL_SDP_CANDIDATE: {
                String id = str(q, "callId");
                String[] parties = calls.get(id);
                if (parties == null || !(me.equals(parties[0]) || me.equals(parties[1]))) return result(a, 2);
                String other = me.equals(parties[0]) ? parties[1] : parties[0];
                JsonObject passed = q.deepCopy();
                passed.remove("requestId");
                if (command == CommandType.CALL_SDP_CANDIDATE) {
                    relay(other, CommandType.CALL_SDP_CANDIDATE_FROM_SERVER, passed);
                } else if (command == CommandType.VIDEO_ROOM_CALL_STATE) {
                    // 180 ringing, 200 answered, 486/603 declined: the other party's call takes the state.
                    relay(other, CommandType.VIDEO_ROOM_CALL_STATE_FROM_SERVER, passed);
                    if (q.get("code").getAsInt() == 200) unanswered.remove(id);
                    if (q.get("code").getAsInt() >= 400) end(id, me);
                } else {
                    passed.addProperty("endCallCause", "NORMAL");
                    relay(other, CommandType.VIDEO_ROOM_END_CALL_FROM_SERVER, passed);
                    // The caller gave up before an answer: the callee missed the call.
                    if (me.equals(parties[0]) && unanswered.containsKey(id)) missed(me, other, unanswered.get(id));
                    end(id, me);
                }
                a.addProperty("callId", id);
                return result(a, 0);
            }
            case VIDEO_ENDPOINT_JOIN_ROOM:
            case VIDEO_PUBLISH_TRACK:
            case VIDEO_SUBSCRIBE_TRACK:
            case VIDEO_ENDPOINT_CANDIDATE:
            case VIDEO_UNPUBLISH_TRACK:
            case VIDEO_UNSUBSCRIBE_TRACK:
            case VIDEO_LEFT_ROOM:
            case VIDEO_ROOM_ENABLE_DISABLE_AUDIO_VIDEO:
            case VIDEO_ROOM_MEDIA_STATE:
                return MediaRooms.answer(session, command, q, a);
            default:
                a.addProperty("message", "not served by the chat stand-in");
                return q.has("requestId") ? result(a, -2) : null;
        }
    }

    /** The call is over, and its room with it. */
    private static void end(String id, String by) {
        calls.remove(id);
        unanswered.remove(id);
        MediaRooms.close("room-token-" + id, by);
    }

    /**
     * A call that a customer of the backend missed is counted where the app's call log reads it (the backend stand-in's
     * "missedCalls", v1/Milatro/missed-call): one record a caller, with its missed voice and video calls.
     */
    private static void missed(String from, String to, boolean video) {
        if (!to.startsWith("customer-")) return;
        synchronized (StubServer.class) {
            JsonObject log = null;
            for (JsonElement e : StubServer.collection("missedCalls")) {
                if (from.equals(str(e.getAsJsonObject(), "fromNumber")) && to.equals(str(e.getAsJsonObject(), "toNumber"))) log = e.getAsJsonObject();
            }
            if (log == null) {
                log = new JsonObject();
                log.addProperty("customerId", Integer.valueOf(to.substring("customer-".length())));
                log.addProperty("fromNumber", from);
                log.addProperty("toNumber", to);
                log.addProperty("opponent", from);
                log.addProperty("numMissedCallTo", 0);
                log.addProperty("numMissedVideoCallTo", 0);
                StubServer.collection("missedCalls").add(log);
            }
            String count = video ? "numMissedVideoCallTo" : "numMissedCallTo";
            log.addProperty(count, log.get(count).getAsInt() + 1);
        }
    }

    /** Sends a call's frame to the other party's sessions. */
    private static void relay(String to, CommandType command, JsonObject json) {
        for (Session other : sessions) {
            if (to.equals(other.userId)) other.tell(command, json);
        }
    }

    /** A new conversation (with its creation message), or r 2 and the one the distinct members already have. */
    private static JsonObject create(String me, JsonObject q, JsonObject a) {
        Set<String> members = new TreeSet<>();
        members.add(me);
        q.getAsJsonArray("participants").forEach(p -> members.add(p.getAsString()));
        boolean group = q.get("isGroup").getAsBoolean(), distinct = q.get("distinct").getAsBoolean();
        a.addProperty("localDbId", str(q, "localDbId"));
        for (Conv c : conversations) {
            if (distinct && c.distinct && c.group == group && c.members.keySet().equals(members)) {
                JsonObject info = json(c, me);
                info.addProperty("name", c.name);
                a.addProperty("group", c.id);
                a.add("info", info);
                for (String key : new String[]{"lastMsg", "lastMsgId", "lastMsgType", "lastMsgSender", "lastMsgSenderInfo", "isGroup"}) {
                    a.add(key, info.get(key));
                }
                a.add("seq", info.get("convLastSeq"));
                a.addProperty("distinct", c.distinct);
                return result(a, 2);
            }
        }
        Conv c = new Conv();
        c.id = "conv-" + (conversations.size() + 1);
        c.name = str(q, "name");
        c.creator = me;
        c.localDbId = str(q, "localDbId");
        c.customData = str(q, "customData");
        c.oaId = str(q, "oaId");
        c.group = group;
        c.distinct = distinct;
        c.created = System.currentTimeMillis();
        members.forEach(m -> c.members.put(m, new long[2]));
        conversations.add(c);
        JsonObject content = new JsonObject();
        content.addProperty("creator", me);
        content.addProperty("groupName", c.name);
        JsonArray ids = new JsonArray();
        members.forEach(ids::add);
        content.add("participants", ids);
        JsonObject created = post(c, me, 7, content, "");
        JsonObject conv = json(c, me);
        for (String key : new String[]{"convId", "isGroup", "lastUpdate", "participants", "lastMsgType", "lastMsgSender", "customData", "oaId"}) {
            a.add(key, conv.get(key));
        }
        a.addProperty("distinct", distinct);
        a.add("lastMsg", created);
        return result(a, 0);
    }

    /** Stores a message from sender in c under the next sequence, as the client reads messages. */
    private static JsonObject post(Conv c, String sender, int type, JsonObject content, String localDbId) {
        JsonObject msg = new JsonObject();
        long seq = c.msgs.size() + 1;
        c.lastUpdate = Math.max(System.currentTimeMillis(), c.lastUpdate + 1);
        msg.addProperty("id", c.id + "-msg-" + seq);
        msg.addProperty("localDbId", localDbId);
        msg.addProperty("convId", c.id);
        msg.addProperty("seq", seq);
        msg.addProperty("created", c.lastUpdate);
        msg.addProperty("type", type);
        msg.addProperty("user", sender);
        msg.add("content", content);
        JsonObject info = new JsonObject();
        info.addProperty("user", sender);
        info.addProperty("display_name", str(user(sender), "display_name"));
        info.addProperty("avatar_url", str(user(sender), "avatar_url"));
        msg.add("senderInfo", info);
        c.msgs.add(msg);
        long[] seqs = c.members.get(sender);
        seqs[0] = seqs[1] = seq;
        return msg;
    }

    /** The conversation as the client's conversation lists read it, seen by user me. */
    private static JsonObject json(Conv c, String me) {
        JsonObject j = new JsonObject();
        JsonObject last = c.msgs.get(c.msgs.size() - 1);
        long[] mine = c.members.get(me);
        j.addProperty("convId", c.id);
        j.addProperty("localDbId", me.equals(c.creator) ? c.localDbId : "");
        j.addProperty("convName", c.name);
        j.addProperty("isGroup", c.group);
        j.addProperty("isDistinct", c.distinct);
        j.addProperty("creator", c.creator);
        j.addProperty("created", c.created);
        j.addProperty("lastUpdate", c.lastUpdate);
        j.add("lastTimeNewMsg", last.get("created"));
        j.add("convLastSeq", last.get("seq"));
        j.add("lastMsgId", last.get("id"));
        j.add("lastMsgType", last.get("type"));
        j.add("lastMsg", last.get("content"));
        j.add("lastMsgSender", last.get("user"));
        j.add("lastMsgSenderInfo", last.get("senderInfo"));
        j.addProperty("unread", c.msgs.stream().filter(m -> !me.equals(str(m, "user")) && m.get("seq").getAsLong() > mine[1]).count());
        j.addProperty("lastMsgSeqReceived", mine[0]);
        j.addProperty("lastMsgSeqSeen", mine[1]);
        j.addProperty("customData", c.customData);
        j.addProperty("oaId", c.oaId);
        JsonArray members = new JsonArray();
        c.members.forEach((id, seqs) -> {
            JsonObject p = new JsonObject();
            p.addProperty("user", id);
            p.addProperty("displayName", str(user(id), "display_name"));
            p.addProperty("avatarUrl", str(user(id), "avatar_url"));
            p.addProperty("role", id.equals(c.creator) ? "admin" : "member");
            p.addProperty("lastMsgSeqReceived", seqs[0]);
            p.addProperty("lastMsgSeqSeen", seqs[1]);
            members.add(p);
        });
        j.add("participants", members);
        return j;
    }

    private static Conv conv(String id, String member) {
        for (Conv c : conversations) {
            if (c.id.equals(id) && c.members.containsKey(member)) return c;
        }
        return null;
    }

    private static JsonObject user(String id) {
        return users.computeIfAbsent(id, k -> new JsonObject());
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static JsonObject result(JsonObject a, int r) {
        a.addProperty("r", r);
        return a;
    }
}
