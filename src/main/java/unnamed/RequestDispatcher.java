/*
 * Routes an incoming packet by the type fixed at construction. Most types hand a task to
 * client.executor, and several pass to ResponseHandlers.dispatchRequest with a slot number. Types
 * 10, 14 and 15 are processed inline on the calling thread. Type 11 is ignored, and any type
 * outside 0 to 28 falls to CallInfoHandler.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.messaging.ChatRequest;
import com.milatro.messaging.listeners.CallbackListener;
import com.milatro.messaging.listeners.LiveChatEventListener;

import org.json.JSONException;

/**
 * Handles a received packet according to the handler type it was created with.
 */
public final class RequestDispatcher extends MessageHandlerRegistry {

    /**
     * Fixed at construction, so every packet this instance receives takes the same branch.
     */
    public final int type;

    public RequestDispatcher(int type) {
        this.type = type;
    }

    @Override
    public void handle(final MilatroClient client, Packet request) {
        switch (type) {
            case 0:
                client.executor.execute(new MessageStateTask(client, request));
                break;
            case 1:
                // The third argument selects a handler inside ResponseHandlers; cases 1, 2, 4, 8,
                // 19 and 25 pass 0 through 5 in that order.
                ResponseHandlers.dispatchRequest(request, client, 0, client.executor);
                break;
            case 2:
                ResponseHandlers.dispatchRequest(request, client, 1, client.executor);
                break;
            case 3:
                client.executor.execute(new GetConversationTask(client, request));
                break;
            case 4:
                ResponseHandlers.dispatchRequest(request, client, 2, client.executor);
                break;
            case 5:
                // ResponseTask takes a variant index; cases 5, 9, 16, 17, 21, 27, 22, 23, 24 and
                // 28 pass 0 through 9 in that order.
                client.executor.execute(new ResponseTask(request, 0));
                break;
            case 6:
                client.executor.execute(new ParticipantsAddedHandler(client, request));
                break;
            case 7:
                client.executor.execute(new ChatRequestsLoadTask(client, request));
                break;
            case 8:
                ResponseHandlers.dispatchRequest(request, client, 3, client.executor);
                break;
            case 9:
                client.executor.execute(new ResponseTask(request, 1));
                break;
            case 10:
                // Runs on the caller's thread. The stored ChatRequest for convId is flagged
                // timedOut, put back under the same key and reported to the live-chat listener; an
                // unknown convId does nothing.
                request.parseJson();
                try {
                    String convId = request.getString("convId");
                    ChatRequest chatRequest = client.chatRequests.get(convId);
                    if (chatRequest != null) {
                        chatRequest.timedOut = true;
                        client.chatRequests.put(convId, chatRequest);
                        LiveChatEventListener liveChatEventListener = client.liveChatEventListener;
                        if (liveChatEventListener != null) {
                            liveChatEventListener.onTimeoutAnswerChat(chatRequest);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 11:
                // Type 11 packets are accepted and dropped.
                break;
            case 12:
                client.executor.execute(new TrackNotificationTask(client, request));
                break;
            case 13:
                // MultiTaskRunnable receives this dispatcher itself along with 0.
                client.executor.execute(new MultiTaskRunnable(this, request, client, 0));
                break;
            case 14:
                request.parseJson();
                try {
                    // The conversation is fetched from the server with a ConversationCallback; a
                    // packet without convId only prints a stack trace.
                    client.getConversationFromServer(request.getString("convId"), new ConversationCallback(0, client));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 15:
                request.parseJson();
                try {
                    int r = request.getInteger("r");
                    int requestId = request.getInteger("requestId");
                    // The callback is looked up but not removed, so it stays in
                    // callbacksByRequestId after either outcome. On r == 0 it receives the count
                    // field; otherwise it receives an error carrying r and a fixed text.
                    CallbackListener callbackListener = client.callbacksByRequestId.get(requestId);
                    if (r == 0) {
                        int unreadConversationTotal = request.getInteger("count");

                        if (callbackListener != null) {
                            callbackListener.onSuccess(unreadConversationTotal);
                        }
                    } else {
                        if (callbackListener != null) {
                            callbackListener.onError(new MilatroError(r, "Failed to get total number of unread conversations."));
                        }
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                break;
            case 16:
                client.executor.execute(new ResponseTask(request, 2));
                break;
            case 17:
                client.executor.execute(new ResponseTask(request, 3));
                break;
            case 18:
                client.executor.execute(new ConversationStateTask(client, request));
                break;
            case 19:
                ResponseHandlers.dispatchRequest(request, client, 4, client.executor);
                break;
            case 20:
                client.executor.execute(new CallResponseTask(client, request));
                break;
            case 21:
                client.executor.execute(new ResponseTask(request, 4));
                break;
            case 22:
                client.executor.execute(new ResponseTask(request, 6));
                break;
            case 23:
                client.executor.execute(new ResponseTask(request, 7));
                break;
            case 24:
                client.executor.execute(new ResponseTask(request, 8));
                break;
            case 25:
                ResponseHandlers.dispatchRequest(request, client, 5, client.executor);
                break;
            case 26:
                client.executor.execute(new SetRemoteAnswerTask(client, request));
                break;
            case 27:
                client.executor.execute(new ResponseTask(request, 5));
                break;
            case 28:
                client.executor.execute(new ResponseTask(request, 9));
                break;
            default:
                client.executor.execute(new CallInfoHandler(client, request));
                break;
        }
    }
}
