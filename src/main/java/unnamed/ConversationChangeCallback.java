/*
 * Turns a successful conversation fetch into a change event. The result is cast to Conversation,
 * wrapped as an UPDATE MilatroChange and passed to the wrapped ChangeEventListener, if one was
 * given.
 */
package unnamed;

import com.milatro.messaging.Conversation;
import com.milatro.messaging.MilatroChange;
import com.milatro.messaging.listeners.CallbackListener;
import com.milatro.messaging.listeners.ChangeEventListener;

public final class ConversationChangeCallback extends CallbackListener {

    public final ChangeEventListener listener;

    public ConversationChangeCallback(ChangeEventListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object value) {
        Conversation conv = (Conversation) value;
        MilatroChange change = new MilatroChange(MilatroChange.Type.UPDATE, conv);
        if (listener != null) {
            listener.onChangeEvent(change);
        }
    }
}
