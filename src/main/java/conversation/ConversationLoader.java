/*
 * Shares one process-wide LiveData of conversations. Logout replaces its value with an empty list,
 * and loadConversations re-posts the current value, but only while the chat client is connected.
 */
package conversation;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import vn.fenmelio.milatro.MyMilatro;

/** The user's chat conversations, as LiveData for the conversation screens. */
public final class ConversationLoader {
    public static final MutableLiveData<Object> conversationsLiveData = new MutableLiveData<>();

    private ConversationLoader() {
    }

    /** The conversations are gone (logout): observers get an empty list. */
    public static void postConversationsChanged() {
        // postValue lets this be called from any thread; observers receive the value on the main
        // thread.
        conversationsLiveData.postValue(new ArrayList<>());
    }

    /** Conversations come from the chat client, so nothing is loaded while it is not connected. */
    public static void loadConversations(boolean fromServer) {
        if (!MyMilatro.isConnected) {
            return;
        }
        // Re-posts the held value unchanged, so observers are notified again with the same list.
        conversationsLiveData.postValue(conversationsLiveData.getValue());
    }
}
