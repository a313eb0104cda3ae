/*
 * Callback that takes a list of chat requests and hands each one, in list order, to the client's
 * live-chat listener. NORMAL requests go to onReceiveChatRequest, and every other request type
 * goes to onReceiveTransferChatRequest.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.messaging.ChatRequest;
import com.milatro.messaging.listeners.CallbackListener;
import com.milatro.messaging.listeners.LiveChatEventListener;

import java.util.List;

public final class ReceiveChatRequestsListener extends CallbackListener {

    public final MilatroClient client;

    public ReceiveChatRequestsListener(MilatroClient client) {
        this.client = client;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onSuccess(Object result) {
        List<ChatRequest> requests = (List<ChatRequest>) result;
        // The listener is read once before the loop, so a listener set during delivery is not
        // used. A null listener means all requests are dropped.
        LiveChatEventListener listener = client.liveChatEventListener;
        for (int i = 0; i < requests.size(); i++) {
            ChatRequest chatRequest = requests.get(i);
            if (chatRequest.getRequestType() == ChatRequest.RequestType.NORMAL) {
                if (listener != null) {
                    listener.onReceiveChatRequest(chatRequest);
                }
            } else {
                if (listener != null) {
                    listener.onReceiveTransferChatRequest(chatRequest);
                }
            }
        }
    }
}
