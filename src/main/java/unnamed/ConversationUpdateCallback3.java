/*
 * Forwards a successful result, cast to Conversation, to the client's change listener as an UPDATE
 * change; if no listener is set, the result is dropped.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.MilatroChange;
import com.milatro.messaging.listeners.CallbackListener;
import com.milatro.messaging.listeners.ChangeEventListener;

public final class ConversationUpdateCallback3 extends CallbackListener {

    public final MilatroClient client;

    public ConversationUpdateCallback3(MilatroClient client) {
        this.client = client;
    }

    @Override
    public final void onSuccess(Object obj) {
        Conversation conversation = (Conversation) obj;
        // The listener is read from the client when the callback fires, not when the callback is
        // constructed.
        ChangeEventListener changeEventListener = this.client.changeEventListener;
        if (changeEventListener != null) {
            changeEventListener.onChangeEvent(new MilatroChange(MilatroChange.Type.UPDATE, conversation));
        }
    }
}
