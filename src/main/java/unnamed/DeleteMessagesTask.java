/*
 * Applies the server's reply to a delete-messages request. On code 0 it announces each deleted
 * message that is still stored and removes the messages from ChatDatabase. It then refreshes the
 * conversation's preview when its newest message was removed and reports success to the
 * StatusListener registered under the requestId. Any other code passes the server's message text
 * to that listener as an error.
 */
package unnamed;

import android.database.Cursor;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.Message;
import com.milatro.messaging.MilatroChange;
import com.milatro.messaging.listeners.ChangeEventListener;

import org.json.JSONArray;
import org.json.JSONException;

public final class DeleteMessagesTask implements Runnable {
    public final Packet packet;
    public final MilatroClient client;

    public DeleteMessagesTask(MilatroClient client, Packet packet) {
        this.packet = packet;
        this.client = client;
    }

    @Override
    public final void run() {
        MilatroClient client = this.client;
        Packet packet = this.packet;
        packet.parseJson();
        try {
            int resp = packet.getInteger("r");
            int requestId = packet.getInteger("requestId");
            StatusListener listener = SessionState.statusListeners.get(requestId);
            if (resp == 0) {
                ChatDatabase db = ChatDatabase.getInstance(client.context);
                String convId = packet.getString("convId");
                ChangeEventListener changeEventListener = client.changeEventListener;

                JSONArray messageIdsArr = (JSONArray) packet.getObject("messageIds");
                String[] messageIds = new String[messageIdsArr.length()];
                // Each message is looked up before any deletion so the DELETE event can carry the
                // full stored Message; ids with no stored message still go into the deletion array
                // but raise no event.
                for (int i = 0; i < messageIdsArr.length(); i++) {
                    messageIds[i] = messageIdsArr.getString(i);

                    Message message = ChatDatabase.getInstance(client.context).findMessage(convId, messageIdsArr.getString(i), client.getUserId(), false);
                    if (message != null) {
                        MilatroChange deleteChange = new MilatroChange(MilatroChange.Type.DELETE, message);
                        if (changeEventListener != null) {
                            changeEventListener.onChangeEvent(deleteChange);
                        }
                    }
                }

                // If the newest stored message was among the deleted ones, refresh the conversation's last message
                long lastMsgDeletedCreatedAt = db.deleteMessages(convId, client.getUserId(), messageIds);
                // The newest server_created_at is read after deleteMessages but before
                // deleteMessageRows, and an empty result counts as 0. The refresh below runs only
                // when the two times match: 500 and 500 triggers it, while a newest time of 600
                // means a later message remains and the preview is kept. Two zeros also match.
                String[] params = new String[]{convId, client.getUserId()};
                Cursor cursor = db.writableDb.rawQuery("SELECT server_created_at FROM messages WHERE conversation_id = ? AND user_id = ? ORDER BY server_created_at DESC LIMIT 1",
                        params);
                long currentLastMsgCreatedAt = cursor != null && cursor.moveToFirst() ? cursor.getLong(0) : 0L;
                if (cursor != null) {
                    cursor.close();
                }

                db.deleteMessageRows(convId, client.getUserId(), messageIds);

                if (lastMsgDeletedCreatedAt == currentLastMsgCreatedAt) {
                    Message lastMsg = db.findLastMessage(convId, client.getUserId());
                    Conversation conv = db.findConversation(convId, client.getUserId());
                    if (conv != null) {
                        if (lastMsg != null) {
                            conv.lastMsgType = lastMsg.getType();
                            conv.text = lastMsg.getText();
                        } else {
                            conv.lastMsgType = Message.Type.NOTIFICATION;
                            conv.text = "";
                        }
                        db.updateConversation(conv);
                        if (changeEventListener != null) {
                            changeEventListener.onChangeEvent(new MilatroChange(MilatroChange.Type.UPDATE, conv));
                        }
                    }
                }

                // Success is reported only after all database work and change events; a
                // JSONException anywhere above is only printed, and the listener hears nothing.
                if (listener != null) {
                    listener.onSuccess();
                }
            } else {
                String msg = packet.getString("message");
                if (listener != null) {
                    listener.onError(new MilatroError(resp, msg));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
