/*
 * Forwards a conversation delivered to this callback as an UPDATE change, using the change
 * listener of the client held by the owning MessageReportTask. If the client has no listener, the
 * update is dropped.
 */
package unnamed;

import com.milatro.messaging.Conversation;
import com.milatro.messaging.MilatroChange;
import com.milatro.messaging.listeners.CallbackListener;
import com.milatro.messaging.listeners.ChangeEventListener;

public final class ConversationUpdateCallback extends CallbackListener<Conversation> {
    public final MessageReportTask owner;

    public ConversationUpdateCallback(MessageReportTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Conversation conv) {
        ChangeEventListener listener = this.owner.client.changeEventListener;
        if (listener != null) {
            listener.onChangeEvent(new MilatroChange(MilatroChange.Type.UPDATE, conv));
        }
    }
}
