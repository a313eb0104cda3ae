/*
 * Callback that takes a Conversation result and forwards it to the change listener as an UPDATE
 * event, but only when the conversation's last message id equals the id of the Message given at
 * construction; a null change listener turns the event into a no-op.
 */
package unnamed;

import com.milatro.messaging.Conversation;
import com.milatro.messaging.Message;
import com.milatro.messaging.MilatroChange;
import com.milatro.messaging.listeners.CallbackListener;
import com.milatro.messaging.listeners.ChangeEventListener;

public final class ConversationUpdateListener extends CallbackListener {

    public final Message message;
    public final ChangeEventListener changeListener;

    public ConversationUpdateListener(Message message, ChangeEventListener changeListener) {
        this.message = message;
        this.changeListener = changeListener;
    }

    @Override
    public final void onSuccess(Object result) {
        Conversation conversation = (Conversation) result;
        // The id is read from the constructor's message, so that message and its id must be
        // non-null here.
        if (this.message.getId().equals(conversation.getLastMsgId())) {
            MilatroChange change = new MilatroChange(MilatroChange.Type.UPDATE, conversation);
            if (this.changeListener != null) {
                this.changeListener.onChangeEvent(change);
            }
        }
    }
}
