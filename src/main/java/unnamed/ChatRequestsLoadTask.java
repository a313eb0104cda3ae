/*
 * Turns a chat-request list reply into ChatRequest objects. r decides between success and failure,
 * and requestId picks the pending CallbackListener. On success, each array element becomes a
 * ChatRequest that is both cached on the client and returned in the list. A null or empty array is
 * reported as a failure rather than as an empty success.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.messaging.ChatRequest;
import com.milatro.messaging.listeners.CallbackListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads pending chat requests for a requestId. Each one is cached in client.chatRequests by convId and the
 * list is handed to the callback.
 */
public final class ChatRequestsLoadTask implements Runnable {
    public final Packet response;
    public final MilatroClient client;

    @Override
    public final void run() {
        MilatroClient client = this.client;
        this.response.parseJson();
        try {
            // An r of 0 means success; any other value becomes the MilatroError code, paired with
            // a fixed failure message.
            int r = this.response.getInteger("r");
            int requestId = this.response.getInteger("requestId");
            CallbackListener<List<ChatRequest>> callback = client.callbacksByRequestId.get(requestId);
            List<ChatRequest> chatRequests = new ArrayList();
            if (r == 0) {
                JSONArray jsonArray = this.response.getJsonArray("chatRequests");
                // Null and zero-length arrays both end here with code -3, so onSuccess is never
                // called with an empty list and nothing is cached.
                if (jsonArray == null || jsonArray.length() <= 0) {
                    if (callback != null) {
                        callback.onError(new MilatroError(-3, "No chat request found."));
                    }
                    return;
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String convId = jsonObject.optString("convId");
                    String customerId = jsonObject.optString("customerId");
                    String type = jsonObject.optString("type");
                    String name = jsonObject.optString("customerName");
                    ChatRequest.ChannelType channelType = ChatRequest.ChannelType.getType(this.response.optInteger("channelType"));
                    ChatRequest chatRequest = new ChatRequest();
                    chatRequest.convId = convId;
                    chatRequest.customerId = customerId;
                    // userId comes from client.getUserId(), not from the reply element.
                    chatRequest.userId = client.getUserId();
                    chatRequest.name = name;
                    chatRequest.channelType = channelType;
                    // Only the exact type "transfer" sets TRANSFER; any other type leaves
                    // requestType as the ChatRequest constructor set it.
                    if (type.equals("transfer")) {
                        chatRequest.requestType = ChatRequest.RequestType.TRANSFER;
                    }
                    chatRequests.add(chatRequest);
                    // Entries are keyed by convId, so a repeated convId replaces the cached
                    // request while the returned list keeps both objects.
                    client.chatRequests.put(convId, chatRequest);
                }
                if (callback != null) {
                    callback.onSuccess(chatRequests);
                }
            } else if (callback != null) {
                callback.onError(new MilatroError(r, "Failed to load chat request"));
            }
        } catch (JSONException e) {
            // The callback is not told about a parse failure.
            e.printStackTrace();
        }
    }

    public ChatRequestsLoadTask(MilatroClient client, Packet response) {
        this.response = response;
        this.client = client;
    }
}
