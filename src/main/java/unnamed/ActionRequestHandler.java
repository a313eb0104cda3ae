/*
 * Routes one incoming packet by the action code fixed at construction. Codes 1, 2 and 9 run right
 * away on the calling thread. Codes 1 and 9 resolve a pending status listener from the packet's
 * result, and code 2 queues a ping. Code 4, 5, 7, 12 and 15 packets go to
 * ResponseHandlers.dispatchRequest with a fixed code. Every other code, including any value
 * outside 0 to 20, wraps the packet in a task and runs it on the client's executor.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;

import org.json.JSONException;

public final class ActionRequestHandler extends MessageHandlerRegistry {
    /**
     * Selects the switch branch in handle; it is set once per instance, so one handler object
     * always does the same kind of work.
     */
    public final int actionType;

    @Override
    public final void handle(MilatroClient client, Packet packet) {
        switch (actionType) {
            case 0:
                client.executor.execute(new ConversationAnswerTask(client, packet));
                break;
            case 1:
                // Both result cases parse first, because getInteger reads from the parsed JSON; a
                // missing "r" or "requestId" throws JSONException, which is only printed, and then
                // no listener is called.
                packet.parseJson();
                try {
                    int r = packet.getInteger("r");
                    int requestId = packet.getInteger("requestId");
                    StatusListener listener = SessionState.statusListeners.get(requestId);
                    // A result of 0 means success; any other value is passed to onError as the
                    // error code, and a request id with no registered listener is ignored.
                    if (r == 0) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    } else if (listener != null) {
                        // Case 1 reports a fixed text, while case 9 below takes the server's
                        // "message" field and falls back to an empty string.
                        listener.onError(new MilatroError(r, "Fail to block"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                Packet ping = new Packet(CommandType.PING);
                // The ping is only queued when the client has a send queue; with no socket sender
                // it is built and dropped.
                MessageSendQueue senderUnit = client.socketSender;
                if ((senderUnit != null)) {
                    senderUnit.enqueue(ping);
                }
                break;
            case 3:
                client.executor.execute(new BlockUserTask(client, packet));
                break;

            case 4:
                // Cases 4, 5, 7, 12 and 15 differ only in the code passed here; the executor is
                // handed over so dispatchRequest decides where the work runs.
                ResponseHandlers.dispatchRequest(packet, client, 16, client.executor);
                break;
            case 5:
                ResponseHandlers.dispatchRequest(packet, client, 15, client.executor);
                break;
            case 6:
                client.executor.execute(new LoadConversationsTask(client, packet));
                break;
            case 7:
                ResponseHandlers.dispatchRequest(packet, client, 17, client.executor);
                break;
            case 8:
                client.executor.execute(new CallSignalingHandler(client, packet));
                break;
            case 9:
                packet.parseJson();
                try {
                    int r = packet.getInteger("r");
                    int requestId = packet.getInteger("requestId");
                    StatusListener listener = SessionState.statusListeners.get(requestId);
                    if (r == 0) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    } else if (listener != null) {
                        listener.onError(new MilatroError(r, packet.optStringOr("message", "")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 10:
                client.executor.execute(new ConversationDeleteHandler(client, packet));
                break;
            case 11:
                // This is the only branch that builds its task from the packet and a code instead
                // of from the client.
                client.executor.execute(new ResponseTask(packet, 17));
                break;
            case 12:
                ResponseHandlers.dispatchRequest(packet, client, 18, client.executor);
                break;
            case 13:
                client.executor.execute(new MessageSentHandler(client, packet));
                break;
            case 14:
                client.executor.execute(new DeleteMessagesTask(client, packet));
                break;
            case 15:
                ResponseHandlers.dispatchRequest(packet, client, 19, client.executor);
                break;
            case 16:
                client.executor.execute(new CallEndTask2(client, packet));
                break;
            case 17:
                client.executor.execute(new ConversationRequest(client, packet));
                break;
            case 18:
                client.executor.execute(new ConversationUpdateTask(client, packet));
                break;
            case 19:
                client.executor.execute(new MessageListLoader(client, packet));
                break;
            case 20:
                client.executor.execute(new CallEndTask(client, packet));
                break;
            // Catches every unlisted code, so for example actionType 21 or -1 both end up as a
            // MessageReportTask.
            default:
                client.executor.execute(new MessageReportTask(client, packet));
        }

    }

    public ActionRequestHandler(int actionType) {


        this.actionType = actionType;
    }
}
