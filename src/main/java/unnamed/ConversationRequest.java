/*
 * A Runnable that turns one pushed message packet into a Message, stores it through ChatDatabase
 * and keeps the owning conversation in step. It parses the packet's JSON first, then inserts or
 * updates the message depending on whether its server id is already stored. After that, either the
 * stored conversation gets its last-message fields rewritten, or, when no conversation is stored,
 * it is fetched from the server with a ConversationAddListener. The client's changeEventListener
 * hears a conversation UPDATE, when one is stored, and then the message INSERT.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.Message;
import com.milatro.messaging.MilatroChange;
import com.milatro.messaging.listeners.ChangeEventListener;

import org.json.JSONObject;

/**
 * A chat message the server pushes (CHAT_MESSAGE_FROM_SERVER), with the keys of a message list
 * entry: it is stored for the signed-in user, its conversation's last message is updated (or the
 * conversation is fetched when it is not stored yet) and the change listener is told.
 */
public final class ConversationRequest implements Runnable {
    public final MilatroClient client;
    public final Packet packet;

    public ConversationRequest(MilatroClient client, Packet packet) {
        this.client = client;
        this.packet = packet;
    }

    @Override
    public void run() {
        packet.parseJson();
        JSONObject json = packet.json;
        // Without a signed-in user id there is no owner to scope rows by, so the packet is
        // dropped.
        if (json == null || client.getUserId() == null) {
            return;
        }
        Message message = new Message();
        message.conversationId = json.optString("convId");
        message.localId = json.optString("localDbId");
        message.id = json.optString("id");
        message.setCreatedAt(json.optLong("created"));
        message.senderId = json.optString("user");
        message.sequence = json.optLong("seq");
        message.type = Message.Type.getType(json.optInt("type"));
        JSONObject content = json.optJSONObject("content");
        if (content != null) {
            message.text = content.optString("content", "");
            // Media sits under "video" for VIDEO messages and under "photo" for every other type.
            // A missing ratio becomes 0.
            JSONObject media = content.optJSONObject(message.type == Message.Type.VIDEO ? "video" : "photo");
            if (media != null) {
                message.setFileUrl(media.optString("filePath"));
                message.setThumbnailUrl(media.optString("thumbnail"));
                message.setImageRatio((float) media.optDouble("ratio", 0));
                message.setDuration(media.optInt("duration"));
            }
            JSONObject metadata = content.optJSONObject("metadata");
            if (metadata != null) {
                message.setCustomData(metadata);
            }
        }
        JSONObject senderInfo = json.optJSONObject("senderInfo");
        if (senderInfo != null) {
            message.senderName = senderInfo.optString("display_name");
            message.senderAvatar = senderInfo.optString("avatar_url");
        }
        message.clientId = client.getUserId();
        // A pushed copy of the user's own message is stored as sent, not delivered, and counts
        // toward no unread total.
        boolean own = client.getUserId().equals(message.senderId);
        message.msgType = own ? Message.MsgType.SEND : Message.MsgType.RECEIVE;
        message.setState(own ? Message.State.SENT : Message.State.DELIVERED);

        ChatDatabase db = ChatDatabase.getInstance(client.context);
        // The lookup uses the server id, so a repeated push of the same message updates its row
        // instead of adding a second one.
        boolean isNew = db.findMessage(message.conversationId, message.id, client.getUserId(), false) == null;
        if (isNew) {
            db.insertMessage(message);
        } else {
            db.updateMessage(message);
        }
        ChangeEventListener listener = client.changeEventListener;
        Conversation conversation = db.getConversation(message.conversationId, client.getUserId());
        if (conversation == null) {
            // When the conversation is not stored yet, its fields are left to the server fetch,
            // and no UPDATE is sent from here.
            client.getConversationFromServer(message.conversationId, new ConversationAddListener(this, db, message.conversationId, listener));
        } else {
            conversation.lastMsgId = message.id;
            conversation.lastMsgSender = message.senderId;
            conversation.lastMsgType = message.type;
            conversation.text = message.text;
            conversation.lastMsgSeq = message.sequence;
            conversation.lastTimeNewMsg = message.getCreatedAt();
            conversation.updateAt = message.getCreatedAt();
            // Unread grows only for another user's message seen for the first time, so a repeated
            // push or the user's own message leaves the count unchanged.
            if (!own && isNew) {
                conversation.totalUnread++;
            }
            db.updateConversation(conversation);
            if (listener != null) {
                listener.onChangeEvent(new MilatroChange(MilatroChange.Type.UPDATE, conversation));
            }
        }
        // Sent in both branches, and also when the row was only updated, so listeners get INSERT
        // for a re-pushed message too.
        if (listener != null) {
            listener.onChangeEvent(new MilatroChange(MilatroChange.Type.INSERT, message));
        }
    }
}
