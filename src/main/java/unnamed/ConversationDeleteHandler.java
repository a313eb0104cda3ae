/*
 * Handles the server's reply to a delete-conversation request. On code 0 it reads the
 * conversation, removes its data, this user's messages and all of its participant rows locally,
 * then notifies the change listener and the status listener. Any other code leaves local data
 * untouched and reports an error. A JSON error is printed and swallowed.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.MilatroChange;
import com.milatro.messaging.listeners.ChangeEventListener;

import org.json.JSONException;

public final class ConversationDeleteHandler implements Runnable {
	public final MilatroClient client;
	public final Packet request;

	@Override
	public final void run() {
		Packet request = this.request;
		MilatroClient client = this.client;
		request.parseJson();
		try {
			int respCode = request.getInteger("r");
			int reqId = request.getInteger("requestId");
			// The listener is read, not removed, from the shared map; if no entry exists, no
			// status callback runs.
			StatusListener listener = SessionState.statusListeners.get(reqId);
			if (respCode == 0) {
				String conversationId = request.getString("convId");
				ChatDatabase db = ChatDatabase.getInstance(client.context);
				// The conversation is read before anything is deleted so the DELETE change can
				// carry it; it may be null if it was never stored locally.
				Conversation conversation = db.getConversation(conversationId, client.getUserId());
				SQLiteDatabase database = db.writableDb;
				db.deleteConversationData(conversationId, client.getUserId());
				database.execSQL("DELETE FROM messages WHERE conversation_id = ? AND user_id = ?",
						new String[]{conversationId, client.getUserId()});
				// Participant rows are removed for every user of the conversation, not only for
				// the current one.
				database.execSQL("DELETE FROM participants WHERE conversation_id = ?",
						new String[]{conversationId});
				ChangeEventListener changeListener = client.changeEventListener;
				if (changeListener != null) {
					MilatroChange change = new MilatroChange(
							MilatroChange.Type.DELETE, conversation);
					changeListener.onChangeEvent(change);
				}
				if (listener != null) {
					listener.onSuccess();
				}
			} else if (listener != null) {
				// The server's response code is passed through unchanged in the error.
				MilatroError err = new MilatroError(respCode, "Failed to delete the conversation");
				listener.onError(err);
			}
		} catch (JSONException exception) {
			exception.printStackTrace();
		}
	}

	public ConversationDeleteHandler(MilatroClient client, Packet request) {
		this.request = request;
		this.client = client;
	}
}
