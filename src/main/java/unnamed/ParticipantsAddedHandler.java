/*
 * Handles the server's reply to an add-participants request, finding its callback by requestId. On
 * code 0 each entry of added is inserted or updated as a user, recorded as a MEMBER participant
 * with sequences 0, and appended to the locally loaded conversation. The callback then receives
 * the list, and an UPDATE change follows. Any other code sends the server's message to onError.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.MilatroChange;
import com.milatro.messaging.User;
import com.milatro.messaging.listeners.CallbackListener;
import com.milatro.messaging.listeners.ChangeEventListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/// <summary>Handles an add-participants response: stores added participants and emits ChangeEvent.</summary>
public final class ParticipantsAddedHandler implements Runnable {
    public final MilatroClient client;
    public final Packet request;

    public ParticipantsAddedHandler(MilatroClient client, Packet request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        this.request.parseJson();
        try {
            int respCode = this.request.getInteger("r");
            int reqId = this.request.getInteger("requestId");
            String conversationId = this.request.getString("convId");
            // Listener is taken from client.callbacksByRequestId by request id and not removed here.
            CallbackListener listener = this.client.callbacksByRequestId.get(reqId);

            if (respCode == 0) {
                ChatDatabase db = ChatDatabase.getInstance(client.context);
                JSONArray addedParticipants = (JSONArray) this.request.getObject("added");
                ArrayList participants = new ArrayList();
                Conversation conversation = db.getConversation(conversationId, this.client.getUserId());

                for (int i = 0; i < addedParticipants.length(); i++) {
                    JSONObject addedObject = addedParticipants.getJSONObject(i);
                    String userId = addedObject.getString("user");
                    // optString returns an empty string for missing keys, so a missing name,
                    // avatar or role still overwrites the stored value.
                    String displayName = addedObject.optString("displayName");
                    String avatarURL = addedObject.optString("avatarUrl");
                    String role = addedObject.optString("role");
                    User participant = db.getUser(userId);
                    // True means the user already exists locally: it is updated, a new one inserted.
                    boolean isInserted = true;
                    if (participant == null) {
                        participant = new User(userId);
                        isInserted = false;
                    }
                    participant.setName(displayName);
                    participant.setAvatarUrl(avatarURL);
                    // The packet's role is set on the user, but the participant row below is
                    // always stored as MEMBER.
                    participant.setRole(User.Role.getRole(role));
                    participants.add(participant);
                    if (isInserted) {
                        db.updateUser(participant);
                    } else {
                        db.insertUser(participant);
                    }
                    // Every newly added participant row starts with both sequence values at 0.
                    db.insertParticipant(conversationId, userId, 0, 0, User.Role.MEMBER);
                    // With no local conversation, users and participant rows are still stored, but
                    // the UPDATE change below carries null.
                    if (conversation != null) {
                        conversation.getParticipants().add(participant);
                    }
                }

                // Call success callback
                if (listener != null) {
                    // The callback receives the User objects in the same order as the added array.
                    listener.onSuccess(participants);
                }

                // Notify change (update by adding participant to conversation)
                ChangeEventListener changeListener = client.changeEventListener;
                if (changeListener != null) {
                    MilatroChange change = new MilatroChange(MilatroChange.Type.UPDATE, conversation);
                    changeListener.onChangeEvent(change);
                }
            } else {
                // Error
                String message = this.request.getString("message");
                if (listener != null) {
                    MilatroError err = new MilatroError(respCode, message);
                    listener.onError(err);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
