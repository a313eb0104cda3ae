/*
 * Handles a server reply listing users removed from a conversation, run as a task that holds the
 * client and the reply packet. When r is 0 the users are removed from the local ChatDatabase and
 * from the stored conversation's participant list, the conversation is marked LEFT if the current
 * user was among them, the callback registered under the reply's requestId receives the removed
 * users, and an UPDATE change event is posted. Any other r reaches that callback as a MilatroError
 * with the reply's message.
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConversationUpdateTask implements Runnable
{
    public final Packet parser;
    public final MilatroClient milatroClient;

    @Override
    public final void run()
    {
        MilatroClient milatroClient = this.milatroClient;
        Packet parser = this.parser;
        parser.parseJson();

        try
        {
            int r = parser.getInteger("r");
            int requestId = parser.getInteger("requestId");
            // A requestId with no registered callback gives null here, and every callback call
            // below is then skipped while the database work still happens.
            CallbackListener callback = milatroClient.callbacksByRequestId.get(requestId);
            String convId = parser.getString("convId");

            if (r == 0)
            {
                ChatDatabase messageDatabase = ChatDatabase.getInstance(milatroClient.context);
                JSONArray removedJsonArr = (JSONArray)parser.getObject("removed");

                // removed keeps the ids in reply order for the database call; removedUsers keeps
                // User objects built from the same entries for the callback.
                String[] removed = new String[removedJsonArr.length()];
                ArrayList removedUsers = new ArrayList();
                Conversation conv = messageDatabase.getConversation(convId, milatroClient.getUserId());
                // participants is null when the conversation is not in the local database, which
                // skips the list pruning and the conversation update below.
                List participants = conv != null ? conv.getParticipants() : null;

                boolean wasRemoved = false;
                for (int i = 0; i < removedJsonArr.length(); ++i)
                {
                    JSONObject userJson = removedJsonArr.getJSONObject(i);
                    String user = userJson.getString("user");
                    // The current user's own id among the removed entries means this client has
                    // left; it is applied as State.LEFT after the loop.
                    if (user.equals(milatroClient.getUserId()))
                    {
                        wasRemoved = true;
                    }
                    removed[i] = user;

                    // Unlike getString for user, optString does not throw on a missing key, so
                    // only the user id is required in each entry.
                    String displayName = userJson.optString("displayName");
                    String avatarUrl = userJson.optString("avatarUrl");
                    User u = new User(user);
                    u.setName(displayName);
                    u.setAvatarUrl(avatarUrl);
                    removedUsers.add(u);

                    if (participants != null)
                    {
                        // Only the first participant with a matching id is removed, and break
                        // stops before index shifting matters. Example: participants [a, b, c]
                        // with b removed drops index 1 and leaves [a, c].
                        for (int j = 0; j < participants.size(); ++j)
                        {
                            User participant = (User)participants.get(j);
                            if (user.equals(participant.getUserId()))
                            {
                                participants.remove(j);
                                break;
                            }
                        }
                    }
                }

                // Database removal runs even when the conversation itself is not stored locally.
                messageDatabase.removeParticipants(convId, removed);

                if (wasRemoved && conv != null)
                {
                    conv.state = Conversation.State.LEFT;
                }

                if (conv != null)
                {
                    // Assigning the pruned list back keeps the saved conversation in step with the
                    // database removal whether or not getParticipants handed out its own list.
                    conv.participants = participants;
                    messageDatabase.updateConversation(conv);
                }

                if (callback != null)
                {
                    callback.onSuccess(removedUsers);
                }

                ChangeEventListener changeEventListener = milatroClient.changeEventListener;
                if (changeEventListener != null)
                {
                    // The event is still sent when conv is null, and then carries a null
                    // conversation.
                    MilatroChange change = new MilatroChange(MilatroChange.Type.UPDATE, conv);
                    changeEventListener.onChangeEvent(change);
                }
            }
            else
            {
                String message = parser.getString("message");
                if (callback != null)
                {
                    callback.onError(new MilatroError(r, message));
                }
            }
        }
        catch (JSONException e)
        {
            // A missing or malformed field such as user ends the task here, and no callback is
            // told.
            e.printStackTrace();
        }
    }

    public ConversationUpdateTask(MilatroClient milatroClient, Packet parser)
    {
        this.parser = parser;
        this.milatroClient = milatroClient;
    }
}
