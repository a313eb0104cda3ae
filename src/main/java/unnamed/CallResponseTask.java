/*
 * Handles the server's reply to a call request on an executor thread. It finds the pending call by
 * requestId. On r == 0 it stores callId and roomToken on the call, starts video and notifies the
 * listeners; on a nonzero r it reports that code and the reply's message as an error. When the
 * pending call already has status 487 by the time the reply arrives, it instead sends a
 * VIDEO_ROOM_END_CALL packet for the returned callId. After a reply is handled, its entry is
 * removed from calls2ById.
 */
package unnamed;

import app.core.LiveDataObserver;

import com.milatro.MilatroClient;
import com.milatro.call.MilatroCall2;
import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;
import com.milatro.video.MilatroVideo;

import org.json.JSONException;

public final class CallResponseTask implements Runnable {
    public final MilatroClient client;
    public final Packet request;

    public CallResponseTask(MilatroClient client, Packet request) {
        this.request = request;
        this.client = client;
    }

    @Override
    public void run() {
        MilatroCall2 call;
        StatusListener statusListener;
        MilatroCall2.MilatroCallListener callListener;

        MilatroClient client = this.client;
        request.parseJson();
        try {
            int r = request.getInteger("r");
            int requestId = request.getInteger("requestId");
            call = client.calls2ById.get(requestId);
            // Replies whose requestId has no pending call are ignored, and no listener is
            // notified.
            if (call == null) {
                return;
            }

            statusListener = SessionState.statusListeners.get(requestId);
            callListener = call.callListener;

            if (r == 0) {
                String callId = request.getString("callId");
                if (call.getCallStatus() == 487) {
                    int reqId;
                    synchronized (SessionState.callLock) {
                        // The end-call packet needs a fresh request id, so the shared counter is
                        // incremented under callLock; concurrent tasks therefore never get the
                        // same value.
                        reqId = ++SessionState.baseTimestamp;
                    }

                    Packet packet = new Packet(CommandType.VIDEO_ROOM_END_CALL);
                    LiveDataObserver.putParam(reqId, packet, "callId", callId);
                    MessageSendQueue sendQueue = client.socketSender;
                    if (sendQueue != null) {
                        sendQueue.enqueue(packet);
                    }
                    // This early return also skips the removal at the end, so the entry under
                    // requestId stays in calls2ById.
                    return;
                }

                request.getString("roomId");
                String roomToken = request.getString("roomToken");

                call.callId = callId;
                call.roomToken = roomToken;

                // callId and roomToken are set on the call before startCall receives it, and the
                // call is indexed by callId only afterwards.
                MilatroVideo.startCall(client, call);
                client.call2sByCallId.put(callId, call);

                if (statusListener != null) {
                    statusListener.onSuccess();
                }

                if (callListener != null) {
                    callListener.onSignalingStateChange(call, MilatroCall2.SignalingState.CALLING, "Calling", -1, "");
                }
            } else {
                String message = request.optStringOr("message", "");
                if (statusListener != null) {
                    statusListener.onError(new MilatroError(r, message));
                }
                if (callListener != null) {
                    callListener.onError(call, r, message);
                }
            }

            client.calls2ById.remove(requestId);

        } catch (JSONException e) {
            // A missing field ends handling here with no listener callback, and the pending call
            // stays in calls2ById.
            e.printStackTrace();
        }
    }
}
