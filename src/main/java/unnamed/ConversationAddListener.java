/*
 * Callback for a conversation fetched for convId. If a local row already exists for the current
 * user, it only emits an UPDATE change and does not rewrite the stored row. Otherwise it inserts
 * the conversation, stores the new row id on it and emits an INSERT change.
 */
package unnamed;

import com.milatro.messaging.Conversation;
import com.milatro.messaging.MilatroChange;
import com.milatro.messaging.listeners.CallbackListener;
import com.milatro.messaging.listeners.ChangeEventListener;

/**
 * Listener for conversation add operations.
 */
public final class ConversationAddListener extends CallbackListener {
	public final String convId;
	public final ConversationRequest handler;
	public final ChatDatabase database;
	public final ChangeEventListener listener;

	public ConversationAddListener(ConversationRequest handler, ChatDatabase database, String convId, ChangeEventListener listener) {
		this.handler = handler;
		this.database = database;
		this.convId = convId;
		this.listener = listener;
	}

	@Override
	public void onSuccess(Object obj) {
		Conversation conversation = (Conversation) obj;
		// Existence is checked by the convId given to the constructor, not by the fetched
		// conversation's own fields.
		boolean conversationExists = this.database.getConversation(this.convId, this.handler.client.getUserId()) != null;
		if (conversationExists) {
			// update
			if (this.listener != null) {
				MilatroChange change = new MilatroChange(MilatroChange.Type.UPDATE, conversation);
				this.listener.onChangeEvent(change);
			}
		} else {
			// insert
			long inserted = ChatDatabase.getInstance(this.handler.client.context).insertConversation(conversation);
			// The long row id is narrowed to int, so an id above Integer.MAX_VALUE would wrap.
			conversation.dbId = (int) inserted;
			if (this.listener != null) {
				MilatroChange change = new MilatroChange(MilatroChange.Type.INSERT, conversation);
				this.listener.onChangeEvent(change);
			}
		}
	}
}
