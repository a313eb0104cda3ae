/*
 * Deletes the items the user selected once the delete dialog is confirmed. kind decides whether
 * target is cast to a chat or a conversation-list fragment. Each branch sends the delete requests,
 * removes the items from the local list at once without waiting for the result, clears the
 * selection and refreshes the adapter. The dialog is always dismissed afterwards.
 */
package dialog;

import android.content.DialogInterface;

import com.milatro.MilatroClient;
import com.milatro.listener.StatusListener;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.Message;

import java.util.ArrayList;

import chat.ChatFragment;
import chat.ConversationListFragment;
import chat.adapter.ConversationAdapter;
import chat.adapter.MessageAdapter;
import vn.fenmelio.milatro.MyMilatro;
import vn.fenmelio.velsaren.chat.view.ConversationActivity;

/**
 * The OK button of the chat screen's delete dialogs: kind 1 deletes the messages selected in a
 * ChatFragment, kind 2 the conversations selected in a ConversationListFragment.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Must match kind: a ChatFragment for kind 1 and a ConversationListFragment otherwise, or the
     * cast throws ClassCastException.
     */
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MilatroClient client = MyMilatro.getClient();
        // Any value other than 1 takes the conversation branch, not only 2.
        if (kind == 1) {
            ChatFragment fragment = (ChatFragment) target;
            MessageAdapter adapter = fragment.messageAdapter;
            if (adapter != null && fragment.conversation != null && client != null) {
                // The selected values are copied into a new list so they survive the clear below,
                // which empties the map that values() reads from.
                ArrayList<Message> selected = new ArrayList<>(adapter.getSelectedMessages().values());
                // The request is sent with an empty listener, so its outcome does not affect the
                // local list, which is updated on the next line.
                fragment.conversation.deleteMessages(client, selected, new StatusListener() {
                });
                fragment.messages.removeAll(selected);
                adapter.getSelectedMessages().clear();
                adapter.notifyDataSetChanged();
            }
        } else {
            ConversationListFragment fragment = (ConversationListFragment) target;
            ConversationAdapter adapter = fragment.adapter;
            if (adapter != null && client != null) {
                for (Conversation conversation : adapter.getSelectedConversations().values()) {
                    conversation.delete(client, new StatusListener() {
                    });
                    // conversations is a static list shared through the fragment class, so the
                    // removal is seen wherever that list is read.
                    ConversationListFragment.conversations.remove(conversation);
                }
                adapter.getSelectedConversations().clear();
                adapter.notifyDataSetChanged();
            }
            // The title is refreshed even when nothing was deleted because the adapter or the
            // client was null.
            if (fragment.getActivity() instanceof ConversationActivity) {
                ((ConversationActivity) fragment.getActivity()).showTitle();
            }
        }
        // Runs on every path, including when the client is null and nothing was deleted.
        dialog.dismiss();
    }
}
