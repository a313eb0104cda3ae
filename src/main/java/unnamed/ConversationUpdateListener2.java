/*
 * Receives a conversation refreshed from the server and forwards it as an UPDATE change.
 * MessageSentHandler creates it with the client's change listener when it refreshes a conversation
 * after a send.
 */
package unnamed;

import com.milatro.messaging.Conversation;
import com.milatro.messaging.MilatroChange;
import com.milatro.messaging.listeners.CallbackListener;
import com.milatro.messaging.listeners.ChangeEventListener;

/**
 * Listener for conversation update after message operations.
 */
public final class ConversationUpdateListener2 extends CallbackListener {

    public final ChangeEventListener changeListener;

    public ConversationUpdateListener2(ChangeEventListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public void onSuccess(Object obj) {
        Conversation conversation = (Conversation) obj;
        // With a null listener the callback does nothing.
        if (changeListener != null) {
            MilatroChange change = new MilatroChange(MilatroChange.Type.UPDATE, conversation);
            changeListener.onChangeEvent(change);
        }
    }
}
