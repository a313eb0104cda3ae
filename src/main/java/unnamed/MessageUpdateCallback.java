/*
 * Receives a conversation fetched after a message update and emits a conversation UPDATE change,
 * but only when the tracked message is that conversation's last message. That way the conversation
 * list refreshes its preview only when it shows this message.
 */
package unnamed;

import com.milatro.messaging.Conversation;
import com.milatro.messaging.Message;
import com.milatro.messaging.MilatroChange;
import com.milatro.messaging.listeners.CallbackListener;
import com.milatro.messaging.listeners.ChangeEventListener;

public final class MessageUpdateCallback extends CallbackListener {
    public final Message message;
    public final ChangeEventListener listener;

    @Override
    public final void onSuccess(Object conv) {
        Conversation conversation = (Conversation) conv;

        // If another message has become the last one, nothing is emitted, because the
        // conversation's preview does not show this message.
        if (message.getId().equals(conversation.getLastMsgId())) {
            MilatroChange change = new MilatroChange(MilatroChange.Type.UPDATE, conversation);
            if (this.listener != null) {
                this.listener.onChangeEvent(change);
            }
        }
    }

    public MessageUpdateCallback(Message msg, ChangeEventListener listener) {


        this.message = msg;
        this.listener = listener;
    }
}
