/*
 * Handles the reply to accepting or rejecting a chat request. When r is 0 and the answer was an
 * accept, a registered callback receives the conversation fetched by convId; with no callback, the
 * live-chat listener is told the request was ACCEPTED. A reject completes a registered
 * StatusListener, or, without one, reports REJECTED the same way. A non-zero r fails every
 * listener that is registered.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;
import com.milatro.messaging.ChatRequest;
import com.milatro.messaging.listeners.CallbackListener;
import com.milatro.messaging.listeners.LiveChatEventListener;

import org.json.JSONException;

public final class ConversationAnswerTask implements Runnable {
    public final Packet response;
    public final MilatroClient client;

    @Override
    public final void run() {
        MilatroClient client = this.client;
        this.response.parseJson();
        try {
            int requestId = this.response.getInteger("requestId");
            int r = this.response.getInteger("r");
            boolean isAccept = this.response.getBool("answer");
            // Two registries are keyed by the same requestId: the accept path reports through
            // callbacksByRequestId and the reject path through SessionState.statusListeners.
            CallbackListener callback = client.callbacksByRequestId.get(requestId);
            StatusListener statusListener = SessionState.statusListeners.get(requestId);
            if (r == 0) {
                String convId = this.response.getString("convId");
                if (isAccept) {
                    if (callback != null) {
                        // The callback is not completed here. It is wrapped and passed on, so it
                        // receives the outcome of the conversation fetch.
                        client.getConversationFromServer(convId, new ConversationCallback(1, callback));
                    } else {
                        // Without a callback, the cached ChatRequest for convId, if present, goes
                        // to onHandleOnAnotherDevice as ACCEPTED; an uncached convId produces no
                        // event.
                        ChatRequest chatRequest = client.chatRequests.get(convId);
                        if (chatRequest != null) {
                            LiveChatEventListener liveChatEventListener = client.liveChatEventListener;
                            if (liveChatEventListener != null) {
                                liveChatEventListener.onHandleOnAnotherDevice(chatRequest, ChatRequest.State.ACCEPTED);
                            }
                        }
                    }
                } else if (statusListener != null) {
                    statusListener.onSuccess();
                } else {
                    ChatRequest chatRequest2 = client.chatRequests.get(convId);
                    if (chatRequest2 != null) {
                        LiveChatEventListener liveChatEventListener2 = client.liveChatEventListener;
                        if (liveChatEventListener2 != null) {
                            liveChatEventListener2.onHandleOnAnotherDevice(chatRequest2, ChatRequest.State.REJECTED);
                        }
                    }
                }
            } else {
                // Both listeners are failed with the same r and the reply's message, or an empty
                // string when the reply has none.
                if (callback != null) {
                    callback.onError(new MilatroError(r, this.response.optStringOr("message", "")));
                }
                if (statusListener != null) {
                    statusListener.onError(new MilatroError(r, this.response.optStringOr("message", "")));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ConversationAnswerTask(MilatroClient client, Packet response) {
        this.response = response;
        this.client = client;
    }
}
