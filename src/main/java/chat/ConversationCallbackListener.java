/*
 * Conversation callback whose success handler ignores the returned conversation.
 */
package chat;

import com.milatro.messaging.Conversation;
import com.milatro.messaging.listeners.CallbackListener;

public final class ConversationCallbackListener extends CallbackListener<Conversation> {
    @Override
    public final void onSuccess(Conversation conversation) {
    }
}
