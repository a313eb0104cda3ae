/*
 * Handles the server's reply to a call start request. The reply's "requestId" is the key for both
 * the pending MilatroCall in client.callsById and the status listener. On success it either asks
 * the server to stop a call that was already finished locally, or sets up the call with its server
 * id, flags and ICE servers and then starts the WebRTC session. On failure it turns the result
 * code into a message and reports it to both the status listener and the call's listener. The
 * pending call entry is removed at the end of both the normal success path and the failure path.
 */
package unnamed;

import com.milatro.call.WebRtcSession;
import com.milatro.MilatroClient;
import com.milatro.call.MilatroCall;
import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;

import app.core.LiveDataObserver;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CallStartResponseHandler implements Runnable {
    public final Packet response;
    public final MilatroClient client;

    @Override
    public final void run() {
        this.response.parseJson();

        try {
            // "r" and "requestId" are required; if either is missing the JSONException is printed
            // and nothing is notified or removed.
            int r = this.response.getInteger("r");
            int requestId = this.response.getInteger("requestId");
            // The custom data defaults to an empty string, so call.customData is never null after
            // this handler sets it.
            String customData = this.response.optStringOr("customDataFromYourServer", "");
            MilatroCall call = client.callsById.get(requestId);
            StatusListener listener = SessionState.statusListeners.get(requestId);
            if (r == 0) {
                if (listener != null) {
                    listener.onSuccess();
                }

                // On success a "callId" is required; without it the status listener has already
                // been told of success, but the call is never set up.
                String callId = this.response.getString("callId");
                // Status 487: the call was already terminated locally, so ask the server to stop it.
                if (call != null && call.getCallStatus() == 487) {
                    int stopRequestId;
                    synchronized (SessionState.callLock) {
                        // The id comes from a shared counter that is incremented under
                        // SessionState.callLock, so concurrent requests never get the same id.
                        stopRequestId = ++SessionState.baseTimestamp;
                    }

                    Packet stopRequest = new Packet(CommandType.CALL_STOP);
                    // The stop packet carries the server call id, so the server can tell which
                    // call to stop.
                    LiveDataObserver.putPacketValue(stopRequestId, stopRequest, "callId", callId);

                    MessageSendQueue socketSender = client.socketSender;
                    if (socketSender != null) {
                        socketSender.enqueue(stopRequest);
                    }
                    // Returning here skips the removal from client.callsById, so the pending entry is left
                    // in place on this path.
                    return;
                } else {
                    boolean p2p;
                    // The peer-to-peer flag is false both when the packet has no parsed JSON and
                    // when the key is absent.
                    if(this.response.json != null) {
                    p2p = this.response.json.optBoolean("peerToPeerCall",false);
                }else{
                    p2p=false;
                }
                    // A "toType" of "external", in any letter case, marks an app-to-phone call;
                    // any other value marks a non-external call.
                    boolean appToPhone = this.response.getString("toType").equalsIgnoreCase("external");
                    JSONArray jsonICEServerArray = (JSONArray) this.response.getObject("iceServers");
                    LinkedList<IceServer> ICEServers = new LinkedList<>();

                    // Each entry must have "urls", "username" and "credential"; if one is missing,
                    // the exception aborts setup before the call is touched or registered.
                    for (int i = 0; i < jsonICEServerArray.length(); ++i) {
                        JSONObject jsonICEServer = jsonICEServerArray.getJSONObject(i);
                        IceServer iceServer = new IceServer(jsonICEServer.getString("urls"), jsonICEServer.getString("username"), jsonICEServer.getString("credential"));
                        ICEServers.add(iceServer);
                    }

                    if (call != null) {
                        call.p2p = p2p;
                        call.signalingState = MilatroCall.SignalingState.CALLING;
                        call.callId = callId;
                        call.appToPhone = appToPhone;
                        call.customData = customData;

                        // The call is registered under its server id before the peer connection
                        // starts, so that CallEventHandler can find it when events for that id
                        // arrive.
                        client.callsByCallId.put(callId, call);
                        call.peerConnection = new WebRtcSession(call, ICEServers, new CallSignalingListener(this, callId, call));
                        call.peerConnection.startCall(true);

                        // On success the listener is removed only when a matching call was found;
                        // the failure path leaves it registered.
                        SessionState.statusListeners.remove(Integer.valueOf(requestId));
                        MilatroCall.MilatroCallListener callListener = call.callListener;
                        // App-to-phone calls skip the CALLING notification here.
                        if (callListener != null && !call.isAppToPhoneCall()) {
                            callListener.onSignalingStateChange(call, MilatroCall.SignalingState.CALLING, "Calling", 100, "Trying");
                        }
                    }
                }
            } else {
                String errorMsg = "Can not make a call.";
                // Codes 1 to 11 get specific texts and any other non-zero code keeps the generic
                // one; for example r=8 reports "Your balance is not enough to make a call." to
                // both listeners.
                switch (r) {
                    case 1:
                        errorMsg = "answer_url is empty.";
                        break;
                    case 2:
                        errorMsg = "answer_url SCCO format is incorrect.";
                        break;
                    case 3:
                        errorMsg = "To type is not internal or external.";
                        break;
                    case 4:
                        errorMsg = "From number not found.";
                        break;
                    case 5:
                        errorMsg = "From number is not your account's answer.";
                        break;
                    case 6:
                        errorMsg = "Sip trunk not found.";
                        break;
                    case 7:
                        errorMsg = "Sip trunk is not linked to your account.";
                        break;
                    case 8:
                        errorMsg = "Your balance is not enough to make a call.";
                        break;
                    case 9:
                        errorMsg = "Can not connect to charging server.";
                        break;
                    case 10:
                        errorMsg = "Pricing table is not configured.";
                        break;
                    case 11:
                        errorMsg = "This call is blocked.";
                        break;
                }

                if (listener != null) {
                    listener.onError(new MilatroError(r, errorMsg));
                }

                if (call != null) {
                    call.customData = customData;
                    MilatroCall.MilatroCallListener callListener = call.callListener;
                    if (callListener != null) {
                        callListener.onError(call, r, errorMsg);
                    }
                }
            }

            // This line is reached after a normal success or any failure code, but not after the
            // early return or a JSON error.
            client.callsById.remove(Integer.valueOf(requestId));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public CallStartResponseHandler(MilatroClient client, Packet response) {

        this.response = response;
        this.client = client;
    }
}
