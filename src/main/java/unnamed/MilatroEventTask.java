/*
 * Runs one server event or request result when executed. The constructor stores the packet, the
 * client and an integer event code, and run() sends that code to a single handler; any code not
 * listed is treated as a push-registration result. Each handler first calls parseJson() on the
 * packet and then reads its fields. A JSONException stops the handler with a printed stack trace
 * and no callback. Most result handlers look up a StatusListener in SessionState.statusListeners,
 * or a CallbackListener in client.callbacksByRequestId, by requestId and treat r == 0 as success.
 * Event handlers update client-held state, such as rooms, callsByCallId and the chat database,
 * before notifying listeners on the client or room.
 */
package unnamed;

import android.content.Context;

import com.milatro.MilatroClient;
import com.milatro.call.MilatroCall;
import com.milatro.call.MilatroCall2;
import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;
import com.milatro.listener.MilatroConnectionListener;
import com.milatro.listener.MilatroRoomListener;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.User;
import com.milatro.messaging.listeners.CallbackListener;
import com.milatro.messaging.listeners.LiveChatEventListener;
import com.milatro.video.RemoteParticipant;
import com.milatro.video.MilatroRoom;
import com.milatro.video.MilatroVideoTrack;

import java.util.ArrayList;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MilatroEventTask implements Runnable {

    /**
     * Selects the handler in run(). Codes 0 to 18 map to named handlers; any other value,
     * including a negative one, falls through to registerPushToken.
     */
    public final int eventType;
    /**
     * Packet read by every handler after parseJson(); handleIncomingCall also stores it in
     * client.pendingRequests.
     */
    public final Packet params;
    public final MilatroClient client;

    public MilatroEventTask(Packet params, MilatroClient client, int eventType) {
        this.eventType = eventType;
        this.params = params;
        this.client = client;
    }

    @Override
    public void run() {
        switch (eventType) {
            case 0:
                handleEndCallResult();
                break;
            case 1:
                handleIncomingCall2();
                break;
            case 2:
                handleSendMessageToRoom();
                break;
            case 3:
                handleUpdateVideoTrack();
                break;
            case 4:
                handleTopicMessage();
                break;
            case 5:
                handleSubscribeTrackResult();
                break;
            case 6:
                handleReceiveSdpAnswer();
                break;
            case 7:
                handleGroupAdded();
                break;
            case 8:
                handleRemoveTrack();
                break;
            case 9:
                handleIncomingCall();
                break;
            case 10:
                handleGroupJoined();
                break;
            case 11:
                handleUnregisterPushTokenResult();
                break;
            case 12:
                handleRemoteParticipantConnected();
                break;
            case 13:
                handleRoomDisconnect();
                break;
            case 14:
                handleCustomMessage();
                break;
            case 15:
                handleConversationEnded();
                break;
            case 16:
                handleUsersResult();
                break;
            case 17:
                handlePublishTrackResult();
                break;
            case 18:
                handleIceCandidate();
                break;
            // An eventType outside 0..18 is never ignored; it is always handled as a push-token
            // registration result.
            default:
                registerPushToken();
        }
    }

    /**
     * Handles the result of an end-conversation request. Success is reported to the status
     * listener before the local record is touched, so it fires even when the conversation is
     * missing or already ended. Only then is the conversation marked ended and saved, and the
     * listener is told who ended it.
     */
    private void handleEndCallResult() {
        params.parseJson();
        try {
            int r = params.getInteger("r");
            int requestId = params.getInteger("requestId");
            StatusListener statusListener = SessionState.statusListeners.get(requestId);
            if (r == 0) {
                if (statusListener != null) {
                    statusListener.onSuccess();
                }
                // convId is needed only on success; a packet with r == 0 and no convId fails here
                // after onSuccess has already fired.
                String convId = params.getString("convId");
                String endedBy = params.optString("endedby");
                ChatDatabase db = ChatDatabase.getInstance(client.context);
                Conversation conv = db.getConversation(convId, client.getUserId());
                // The isEnded check means a repeated result neither saves again nor raises
                // onConversationEnded a second time.
                if (conv != null && !conv.isEnded()) {
                    conv.ended = true;
                    db.updateConversation(conv);

                    User user;
                    // With a blank endedby the current user is reported as the one who ended the
                    // conversation; otherwise the named user is looked up.
                    if (MediaUtils.isBlank(endedBy)) {
                        user = db.getUser(client.getUserId());
                    } else {
                        user = db.getUser(endedBy);
                    }
                    LiveChatEventListener listener = client.liveChatEventListener;
                    if (listener != null) {
                        listener.onConversationEnded(conv, user);
                    }
                }
            } else {
                if (statusListener != null) {
                    // The error text comes from the packet's message field and is empty when that
                    // field is absent.
                    statusListener.onError(new MilatroError(r, params.optStringOr("message", "")));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a MilatroCall2 for a new incoming call only; a callId already held in client.call2sByCallId is
     * ignored, so duplicate packets do not raise the callback twice.
     */
    private void handleIncomingCall2() {
        params.parseJson();
        try {
            String callId = params.getString("callId");
            MilatroCall2 call2 = client.call2sByCallId.get(callId);
            if (call2 == null) {
                String fromNumber = params.getString("fromNumber");
                String toNumber = params.getString("toNumber");
                boolean isVideo = false;
                // The json null check keeps a missing JSON body from throwing; in that case the
                // call stays audio-only.
                if (params.json != null) {
                    isVideo = params.json.optBoolean("video", false);
                }
                String fromAlias = params.optStringOr("fromAlias", "");
                String toAlias = params.optStringOr("toAlias", "");
                String callData = params.optStringOr("customDataFromYourServer", "");

                params.getString("roomId");
                String roomToken = params.getString("roomToken");

                call2 = new MilatroCall2(client, callId, fromNumber, toNumber);
                call2.setVideoCall(isVideo);
                call2.fromAlias = fromAlias;
                call2.toAlias = toAlias;
                call2.roomToken = roomToken;
                call2.customDataFromServer = callData;

                // The listener field is read once, so the null check and the call use the same
                // listener.
                MilatroConnectionListener connectionListener = client.connectionListener;
                if (connectionListener != null) {
                    connectionListener.onIncomingCall2(call2);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivers a room message to that room's listener. The sender is a fresh RemoteParticipant
     * built only from fromUser.userId, not the entry held in room.remoteParticipants. Messages for
     * rooms absent from client.rooms are dropped.
     */
    private void handleSendMessageToRoom() {
        params.parseJson();
        try {
            String roomId = params.getString("roomId");
            // The casts assume msg and fromUser are JSON objects; a value of another type throws
            // ClassCastException, which the JSONException handler does not catch.
            JSONObject message = (JSONObject) params.getObject("msg");
            JSONObject fromUser = (JSONObject) params.getObject("fromUser");
            String userId = fromUser.getString("userId");

            RemoteParticipant participant = new RemoteParticipant(userId);

            MilatroRoom room = client.rooms.get(roomId);
            if (room == null) {
                return;
            }

            MilatroRoomListener listener = room.listener;
            if (listener != null) {
                listener.onMessage(room, message, participant);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Result of sending a video track's audio/video state. On success the status listener is told
     * only when the room is still in client.rooms. If the room is gone, the handler returns and
     * the listener gets neither success nor error.
     */
    private void handleUpdateVideoTrack() {
        params.parseJson();
        try {
            int r = params.getInteger("r");
            int requestId = params.getInteger("requestId");
            StatusListener statusListener = SessionState.statusListeners.get(requestId);
            if (r == 0) {
                String roomId = params.getString("roomId");
                MilatroRoom room = client.rooms.get(roomId);
                if (room == null) {
                    return;
                }
                if (statusListener != null) {
                    statusListener.onSuccess();
                }
            } else {
                if (statusListener != null) {
                    // This result takes its error text from msg, whereas the other results in this
                    // class use message.
                    statusListener.onError(new MilatroError(r, params.optStringOr("msg", "Failed to send audio/video state of video track")));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards a topic message to the connection listener. The sender id comes from
     * message.userId, or is empty when that is absent, and the whole packet JSON is passed as the
     * payload. A missing message object throws, and nothing is delivered.
     */
    private void handleTopicMessage() {
        params.parseJson();
        MilatroConnectionListener connectionListener = client.connectionListener;
        if (connectionListener != null) {
            JSONObject dataObj = params.json;
            try {
                JSONObject msgObj = dataObj.getJSONObject("message");
                connectionListener.onTopicMessage(msgObj.optString("userId", ""), dataObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subscribe result. On success the track is removed under its server id and stored again under
     * track.localPcId, after its peer-connection id is set, so later lookups such as ICE candidates find
     * it by that key.
     */
    private void handleSubscribeTrackResult() {
        params.parseJson();
        try {
            int r = params.getInteger("r");
            int requestId = params.getInteger("requestId");
            StatusListener statusListener = SessionState.statusListeners.get(requestId);
            if (r == 0) {
                String serverTrackId = params.getString("serverTrackId");
                String serverPcId = params.getString("serverPcId");
                String roomId = params.getString("roomId");
                MilatroRoom room = client.rooms.get(roomId);
                if (room == null) {
                    return;
                }
                MilatroVideoTrack track = room.publishedTracks.get(serverTrackId);
                if (track != null) {
                    room.publishedTracks.remove(serverTrackId);
                    track.peerId = serverPcId;
                    room.publishedTracks.put(track.localPcId, track);
                    // The re-keying happens before subscribe, so the track can already be found
                    // under localPcId when subscribe runs.
                    track.subscribe(client.context);
                }
                // onSuccess also fires when no published track matched serverTrackId.
                if (statusListener != null) {
                    statusListener.onSuccess();
                }
            } else {
                if (statusListener != null) {
                    statusListener.onError(new MilatroError(r, params.optStringOr("message", "Failed to subscribe the video track")));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a remote SDP or ICE signal for a MilatroCall. Signals that cannot be applied in the
     * current call state are handed to client.connectionListener keyed by callId plus deviceId.
     */
    private void handleReceiveSdpAnswer() {
        params.parseJson();
        try {
            String callId = params.getString("callId");
            // The sender's deviceId, or an empty string when absent; it is compared with
            // sessionKey and forms part of the pending-signal key.
            String senderSdkType = params.optStringOr("deviceId", "");
            MilatroCall call = client.callsByCallId.get(callId);
            if (call == null) {
                return;
            }
            // Signals for unknown or ended calls are dropped rather than stored.
            if (call.ended) {
                return;
            }
            String callSignal = params.getString("type");
            String signalValue = params.getString("data");
            StringPair sdp = new StringPair(callSignal, signalValue);
            // For incoming calls every signal overwrites sessionKey with the sender's deviceId, so
            // the most recent sender wins. Outgoing calls keep their existing sessionKey, which is
            // compared with the sender below.
            if (!call.outgoingCall) {
                call.sessionKey = senderSdkType;
            }
            boolean isVideoExchangedSdp = false;
            // At status 1000 on an audio-only call, an sdp signal is scanned for an upgrade to
            // video. If the first a=group:BUNDLE line mentions video, the call becomes video.
            // Example: a=group:BUNDLE audio video sets isVideoExchangedSdp, while a=group:BUNDLE
            // audio stops the scan with no change.
            if (call.getCallStatus() == 1000) {
                if (!call.isVideoCall()) {
                    if (callSignal.equals("sdp")) {
                        // The signal data is itself JSON text whose sdp field holds the session
                        // description; it is split on CRLF into SDP lines.
                        JSONObject dataObject = new JSONObject(signalValue);
                        String sdpData = dataObject.getString("sdp");
                        // Only the first BUNDLE line is examined; the loop breaks on it whether or
                        // not it names video.
                        String[] sdpLines = sdpData.split("\r\n");
                        for (int i = 0; i < sdpLines.length; i++) {
                            String line = sdpLines[i];
                            if (line != null && line.contains("a=group:BUNDLE")) {
                                if (line.contains("video")) {
                                    call.setVideoCall(true);
                                    isVideoExchangedSdp = true;
                                }
                                break;
                            }
                        }
                    }
                }
            }

            // Pending signals are keyed by callId followed by deviceId. Example: callId abc and
            // deviceId d1 give abcd1, so each sending device has its own slot.
            String packetKey = callId + senderSdkType;
            int callStatus = call.getCallStatus();
            // Parsed once here and used both as a remote description and as an ICE candidate.
            JSONObject dataObj = new JSONObject(sdp.second);
            // Signals that cannot be applied yet are handed back to the client to keep for later
            if (sdp.first.equalsIgnoreCase("sdp")) {
                // An sdp that switched the call to video clears both renegotiation flags and
                // rebuilds the local stream before the description is applied.
                if (isVideoExchangedSdp) {
                    call.renegotiating = false;
                    call.hasQueuedSignals = false;
                    call.peerConnection.recreateLocalStream(false, false);
                    call.peerConnection.setRemoteDescription(call, dataObj);
                } else if (call.isAppToPhoneCall()) {
                    call.peerConnection.setRemoteDescription(call, dataObj);
                } else if (call.isPhoneToAppCall()) {
                    // Phone-to-app calls apply the sdp only at status 200 or 1000; at any other
                    // status it is stored.
                    if (callStatus != 200 && callStatus != 1000) {
                        client.storePendingSignal(packetKey, sdp);
                    } else {
                        call.peerConnection.setRemoteDescription(call, dataObj);
                    }
                } else if (call.outgoingCall) {
                    // Outgoing calls apply an sdp only at status 200 or 1000 and only from the
                    // device matching sessionKey; anything else is stored. Example: sessionKey d1
                    // and sender d2 at status 200 store the sdp under callId+d2.
                    if (callStatus == 200 || callStatus == 1000) {
                        String sessionKey = call.sessionKey;
                        if (sessionKey != null && sessionKey.equals(senderSdkType)) {
                            call.peerConnection.setRemoteDescription(call, dataObj);
                            return;
                        }
                    }
                    client.storePendingSignal(packetKey, sdp);
                } else if (call.callFlag) {
                    // Remaining incoming calls apply the sdp when callFlag is set and store it
                    // otherwise.
                    call.peerConnection.setRemoteDescription(call, dataObj);
                } else {
                    client.storePendingSignal(packetKey, sdp);
                }
            } else if (callStatus != 1000) {
                if (callStatus == 200 && call.renegotiating && call.hasQueuedSignals) {
                    call.peerConnection.addRemoteCandidate(dataObj);
                } else {
                    client.storePendingSignal(packetKey, sdp);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a user added to a group. The user is built from userId, with displayName as the name
     * when it is not blank. The conversation is then fetched from the server, and
     * MultiCallbackListener, given this task, the user and the code 0, handles the reply.
     */
    private void handleGroupAdded() {
        params.parseJson();
        try {
            String convId = params.getString("convId");
            String userId = params.getString("userId");
            String name = params.optString("displayName");
            User user = new User(userId);
            if (!MediaUtils.isBlank(name)) {
                user.setName(name);
            }
            client.getConversationFromServer(convId, new MultiCallbackListener(this, user, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the first track whose id matches serverId. The track is dropped from room.publishedTracks under
     * both keys, detached from its participant, released, and only then reported to the listener.
     */
    private void handleRemoveTrack() {
        params.parseJson();
        try {
            String roomId = params.optString("roomId");
            JSONObject trackInfo = (JSONObject) params.getObject("track");
            String trackId = trackInfo.getString("serverId");
            MilatroRoom room = client.rooms.get(roomId);
            if (room == null) {
                return;
            }

            MilatroRoom r = client.rooms.get(roomId);
            if (r != null) {
                // The tracks are scanned rather than looked up by key, because a subscribed track
                // sits in publishedTracks under localPcId instead of its server id. That is also
                // why both keys are removed.
                ArrayList<MilatroVideoTrack> rTracks = (ArrayList) room.getAllTracks();
                if (rTracks.size() > 0) {
                    for (int i = 0; i < rTracks.size(); i++) {
                        MilatroVideoTrack track = rTracks.get(i);
                        if (track.getId() != null && track.getId().equals(trackId)) {
                            room.publishedTracks.remove(trackId);
                            room.publishedTracks.remove(track.localPcId);
                            RemoteParticipant participant = r.getRemoteParticipant(track.getUserId());
                            if (participant != null) {
                                participant.videoTracks.remove(track.getId());
                            }
                            track.release();
                            MilatroRoomListener listener = r.listener;
                            if (listener != null) {
                                listener.onVideoTrackRemoved(r, track);
                            }
                            return;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a MilatroCall for an unseen callId. The raw packet is kept in client.pendingRequests under that
     * id, and h is set to the inverse of fromInternal.
     */
    private void handleIncomingCall() {
        params.parseJson();
        try {
            String callId = params.getString("callId");
            MilatroCall call = client.callsByCallId.get(callId);
            if (call == null) {
                boolean isPeerToPeerCall = false;
                if (params.json != null) {
                    isPeerToPeerCall = params.json.optBoolean("peerToPeerCall", false);
                }
                String fromNumber = params.getString("fromNumber");
                String toNumber = params.getString("toNumber");
                boolean fromInternal = params.getBool("fromInternal");
                boolean isVideo = false;
                if (params.json != null) {
                    isVideo = params.json.optBoolean("video", false);
                }
                String fromAlias = params.optStringOr("fromAlias", "");
                String toAlias = params.optStringOr("toAlias", "");
                String callData = params.optStringOr("customDataFromYourServer", "");

                call = new MilatroCall(client, callId, fromNumber, toNumber);
                call.phoneToApp = !fromInternal;
                call.setVideoCall(isVideo);
                call.fromAlias = fromAlias;
                call.toAlias = toAlias;
                // Marking the call as incoming sends its later sdp through the non-outgoing
                // branches of handleReceiveSdpAnswer and lets each signal overwrite sessionKey.
                call.outgoingCall = false;
                call.customData = callData;
                call.p2p = isPeerToPeerCall;
                client.pendingRequests.put(callId, params);

                MilatroConnectionListener connectionListener = client.connectionListener;
                if (connectionListener != null) {
                    connectionListener.onIncomingCall(call);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as handleGroupAdded; the only difference is that MultiCallbackListener gets 1
     * instead of 0.
     */
    private void handleGroupJoined() {
        params.parseJson();
        try {
            String convId = params.getString("convId");
            String userId = params.getString("userId");
            String name = params.optString("displayName");
            User user = new User(userId);
            if (!MediaUtils.isBlank(name)) {
                user.setName(name);
            }
            client.getConversationFromServer(convId, new MultiCallbackListener(this, user, 1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the result of a push-token unregister request. On success it prunes the
     * push_unregister preference, which holds a JSON array, by dropping each entry whose user_name
     * belongs to the current client; the key is removed when no entries remain. The StatusListener
     * is notified only when the packet's projectId and userId match the current client, so results
     * for another account are ignored.
     */
    private void handleUnregisterPushTokenResult() {
        params.parseJson();
        try {
            int r = params.getInteger("r");
            int requestId = params.getInteger("requestId");
            String message = "";
            boolean success = false;
            if (r == 0) {
                message = "Push token is unregistered successfully.";
                success = true;
                Context context = client.context;
                String value = MilatroPreferences.getInstance(context).getValue("push_unregister");
                if (value != null) {
                    try {
                        JSONArray array = new JSONArray(value);
                        JSONArray newArray = new JSONArray();
                        // Example: package com.example.app, project 12 and user u1 give
                        // com.example.app.12.u1.
                        String userName = context.getPackageName() + "." + client.getProjectId() + "." + client.getUserId();
                        // The loop runs backwards, so the kept entries end up in newArray in
                        // reverse of their stored order.
                        for (int i = array.length() - 1; i >= 0; i--) {
                            JSONObject obj = array.getJSONObject(i);
                            String userNameInArray = obj.getString("user_name");
                            if (userNameInArray == null) {
                                newArray.put(obj);
                            } else if (!userNameInArray.equals(userName)) {
                                newArray.put(obj);
                            }
                        }
                        if (newArray.length() > 0) {
                            MilatroPreferences.getInstance(context);
                            MilatroPreferences.editor.putString("push_unregister", newArray.toString());
                            MilatroPreferences.editor.commit();
                        } else {
                            MilatroPreferences.getInstance(context);
                            MilatroPreferences.editor.remove("push_unregister");
                            MilatroPreferences.editor.commit();
                        }
                    } catch (JSONException ignored) {
                    }
                }
            } else if (r == 1) {
                message = "Fail to unregister push token. Package name is not configured.";
            } else if (r == 2) {
                message = "Fail to unregister push token. Device token does not exist.";
            }
            // Any r other than 0, 1 or 2 arrives here with success false and an empty message.
            int projectId = params.getInteger("projectId");
            String userId = params.getString("userId");
            if (projectId == client.getProjectId() && userId.equals(client.getUserId())) {
                StatusListener statusListener = SessionState.statusListeners.get(requestId);
                if (statusListener != null) {
                    if (success) {
                        statusListener.onSuccess();
                    } else {
                        statusListener.onError(new MilatroError(r, message));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a new RemoteParticipant for user.userId to room.remoteParticipants, replacing any
     * earlier entry for that id, and then tells the room listener. Events for unknown rooms are
     * ignored.
     */
    private void handleRemoteParticipantConnected() {
        params.parseJson();
        try {
            String roomId = params.getString("roomId");
            JSONObject userObj = (JSONObject) params.getObject("user");
            String userId = userObj.getString("userId");
            RemoteParticipant participant = new RemoteParticipant(userId);

            MilatroRoom room = client.rooms.get(roomId);
            if (room != null) {
                room.remoteParticipants.put(userId, participant);
                MilatroRoomListener listener = room.listener;
                if (listener != null) {
                    listener.onParticipantConnected(room, participant);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a participant leaving a room. The listener gets onParticipantDisconnected only for a
     * user already in remoteParticipants, and also gets onDisconnected when the reason is
     * ROOM_DELETED.
     */
    private void handleRoomDisconnect() {
        params.parseJson();
        try {
            String roomId = params.getString("roomId");
            String reason = params.optString("reason");

            MilatroRoom room = client.rooms.get(roomId);
            if (room == null) {
                return;
            }

            MilatroRoomListener listener = room.listener;
            // The user field is read after the room check; a missing user throws here and skips
            // both callbacks, including the ROOM_DELETED one.
            JSONObject user = (JSONObject) params.getObject("user");
            String userId = user.getString("userId");

            RemoteParticipant p = room.remoteParticipants.get(userId);
            if (p != null && listener != null) {
                listener.onParticipantDisconnected(room, p);
            }

            if (reason != null && reason.equals("ROOM_DELETED")) {
                if (listener != null) {
                    listener.onDisconnected(room);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a custom message from another user. A capture-request is consumed here and never
     * reaches the connection listener. When call_id names a known video MilatroCall2 that has a
     * local track, a snapshot is taken, and CaptureResultListener receives the call, the request
     * id and the sender. Messages of any other type go to onCustomMessage.
     */
    private void handleCustomMessage() {
        params.parseJson();
        try {
            String fromUserId = params.getString("fromUser");
            JSONObject message = (JSONObject) params.getObject("message");
            if (message == null) {
                return;
            }
            String customMessageType = message.optString("type");
            if (!MediaUtils.isBlank(customMessageType) && customMessageType.equals("capture-request")) {
                String callId = message.optString("call_id");
                String captureId = message.optString("requestId");
                if (MediaUtils.isBlank(callId)) {
                    return;
                } else {
                    MilatroCall2 call2 = client.call2sByCallId.get(callId);
                    if (call2 == null || !call2.videoCall) {
                        return;
                    }
                    MilatroVideoTrack localTrack = call2.localTrack;
                    if (localTrack != null) {
                        CaptureResultListener listener = new CaptureResultListener(call2, captureId, fromUserId);
                        localTrack.snapshotLocal(listener);
                    }
                    return;
                }
            }
            MilatroConnectionListener listener = client.connectionListener;
            if (listener != null) {
                listener.onCustomMessage(fromUserId, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a remote end-of-conversation event. It makes the same local update as the success
     * path of handleEndCallResult, but endedby is read with getString and no status listener is
     * involved.
     */
    private void handleConversationEnded() {
        params.parseJson();
        try {
            String convId = params.getString("convId");
            String endedBy = params.getString("endedby");
            ChatDatabase database = ChatDatabase.getInstance(client.context);
            Conversation conv = database.getConversation(convId, client.getUserId());
            if (conv != null && !conv.isEnded()) {
                conv.ended = true;
                database.updateConversation(conv);

                User user = database.getUser(endedBy);
                LiveChatEventListener listener = client.liveChatEventListener;
                if (listener != null) {
                    listener.onConversationEnded(conv, user);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the result of a user lookup. Each returned user is merged into ChatDatabase: an
     * existing row is updated, otherwise a new one is inserted. Every profile field is overwritten
     * with the packet's value, or with an empty string when the field is absent. The list then
     * goes to the CallbackListener for requestId, and an empty or missing users array reports
     * error -3.
     */
    private void handleUsersResult() {
        MilatroClient client = this.client;
        Packet params = this.params;
        params.parseJson();
        try {
            int r = params.getInteger("r");
            int requestId = params.getInteger("requestId");
            CallbackListener callback = client.callbacksByRequestId.get(requestId);
            if (r == 0) {
                JSONArray userArray = (JSONArray) params.getObject("users");
                if (userArray != null && userArray.length() > 0) {
                    ArrayList<User> users = new ArrayList<>();
                    for (int i = 0; i < userArray.length(); i++) {
                        // A JSONException on any entry aborts the whole result, so the callback
                        // hears nothing even though earlier users were already saved.
                        JSONObject userObj = userArray.getJSONObject(i);
                        String userId = userObj.getString("userId");
                        String username = userObj.optString("displayName");
                        String avatarUrl = userObj.optString("avatarUrl");
                        String email = userObj.optString("email");
                        String phone = userObj.optString("phone");
                        String location = userObj.optString("location");
                        String browser = userObj.optString("browser");
                        String platform = userObj.optString("platform");
                        String device = userObj.optString("device");
                        String ipAddress = userObj.optString("ipaddress");
                        String userHostName = userObj.optString("hostname");
                        String useragent = userObj.optString("useragent");

                        boolean isExistUser = true;
                        User user = ChatDatabase.getInstance(client.context).getUser(userId);
                        if (user == null) {
                            isExistUser = false;
                            user = new User(userId);
                        }
                        user.setName(username);
                        user.setAvatarUrl(avatarUrl);
                        user.setEmail(email);
                        user.setPhone(phone);
                        user.setLocation(location);
                        user.setBrowser(browser);
                        user.setPlatform(platform);
                        user.setDevice(device);
                        user.setIpAddress(ipAddress);
                        user.setHostName(userHostName);
                        user.setUserAgent(useragent);

                        if (isExistUser) {
                            ChatDatabase.getInstance(client.context).updateUser(user);
                        } else {
                            ChatDatabase.getInstance(client.context).insertUser(user);
                        }

                        users.add(user);
                        // Replay packets that were waiting for this user's details
                        Queue<Packet> queue = (Queue<Packet>) PendingMessages.userQueues.get(userId);
                        // Replay comes after the user row is written, so the replayed packets see
                        // the stored details; the queue entry is then removed.
                        if (queue != null) {
                            while (!queue.isEmpty()) {
                                Packet packet = queue.remove();
                                client.tcpClient.listener.onPacketReceived(packet, client.tcpClient);
                            }
                            PendingMessages.userQueues.remove(userId);
                        }

                    }
                    if (callback != null) {
                        callback.onSuccess(users);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(new MilatroError(-3, "No user found"));
                    }
                }
            } else {
                if (callback != null) {
                    callback.onError(new MilatroError(r, "SERVER ERROR"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the result of publishing a track. On success the waiting track receives the current
     * user, roomId, server track id and server peer-connection id before publish is called. The
     * status listener is told of success even when no track was waiting.
     */
    private void handlePublishTrackResult() {
        MilatroClient client = this.client;
        Packet params = this.params;
        params.parseJson();
        try {
            int r = params.getInteger("r");
            int requestId = params.getInteger("requestId");
            StatusListener statusListener = SessionState.statusListeners.get(requestId);
            if (r == 0) {
                // The track waiting for this publish is keyed by requestId and removed on success
                // only; on failure it stays in client.videoTracks.
                MilatroVideoTrack track = client.videoTracks.get(requestId);
                client.videoTracks.remove(Integer.valueOf(requestId));
                // The track is already removed at this point, so a missing serverTrackId drops it
                // without publishing it or notifying the listener.
                String serverTrackId = params.getString("serverTrackId");
                String roomId = params.getString("roomId");
                String pcId = params.getString("serverPcId");
                if (track != null) {
                    track.userId = client.getUserId();
                    track.roomId = roomId;
                    track.trackId = serverTrackId;
                    track.peerId = pcId;
                    track.publish(client.context);
                }

                if (statusListener != null) {
                    statusListener.onSuccess();
                }
            } else {
                if (statusListener != null) {
                    statusListener.onError(new MilatroError(r, params.optStringOr("message", "Failed to publish the video track")));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a remote ICE candidate to the track with that local id. A candidate for an unknown id
     * is ignored.
     */
    private void handleIceCandidate() {
        params.parseJson();
        try {
            String localTrackId = params.getString("localTrackId");
            String candidateData = params.getString("data");

            // data is JSON text; sdpMid, sdpMLineIndex and candidate are all required by the
            // getString and getInt calls below.
            JSONObject candidate = new JSONObject(candidateData);

            String roomId = params.getString("roomId");
            MilatroRoom room = client.rooms.get(roomId);
            if (room == null) {
                return;
            }
            MilatroVideoTrack track = room.publishedTracks.get(localTrackId);
            if (track == null) {
                return;
            }
            track.queueIceCandidate(new IceCandidateData(candidate.getString("sdpMid"),
                    candidate.getInt("sdpMLineIndex"),
                    candidate.getString("candidate")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the result of a push-token registration. An r of 0 or 2 counts as success; any other
     * r is a failure with a fixed message. The listener is told first. Then, if the
     * push_register_<package> preference exists, its stored token is saved again with status
     * registered or fail.
     */
    private void registerPushToken() {
        params.parseJson();
        try {
            int r = params.getInteger("r");
            int requestId = params.getInteger("requestId");
            String message = "";
            boolean success = false;
            String status = "fail";
            Context context = client.context;
            String key = "push_register_" + context.getPackageName();
            if (r == 0 || r == 2) {
                message = "Push token is registered successfully.";
                status = "registered";
                success = true;
            } else {
                message = "Fail to register push token. Package name is not configured.";
            }
            StatusListener statusListener = SessionState.statusListeners.get(requestId);
            if (statusListener != null) {
                if (success) {
                    statusListener.onSuccess();
                } else {
                    statusListener.onError(new MilatroError(r, message));
                }
            }
            String value = MilatroPreferences.getInstance(context).getValue(key);
            if (value != null) {
                // The stored value must be JSON with a token field; otherwise the exception skips
                // saving the status.
                String token = new JSONObject(value).getString("token");
                MilatroPreferences.getInstance(context).saveTokenStatus(key, token, status);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
