/*
 * Turns a fetched conversation into an UPDATE change event for the change listener given at
 * construction, and drops the event when that listener is null. The message-delete handler passes
 * one of these when it refetches the conversation after deleting messages.
 */
package unnamed;

import com.milatro.messaging.Conversation;
import com.milatro.messaging.MilatroChange;
import com.milatro.messaging.listeners.CallbackListener;
import com.milatro.messaging.listeners.ChangeEventListener;

public final class ConversationUpdateCallback2 extends CallbackListener {
    public final ChangeEventListener listener;
    
    @Override
    public final void onSuccess(Object result) {
        Conversation conversation = (Conversation) result;
        MilatroChange change = new MilatroChange(MilatroChange.Type.UPDATE, conversation);
        ChangeEventListener changeEventListener = listener;
        if (changeEventListener != null) {
            changeEventListener.onChangeEvent(change);
        }
    }
    
    public ConversationUpdateCallback2(ChangeEventListener listener) {
        this.listener = listener;
    }
}
