/*
 * Runs one UI update for a conversation. The conversation is removed from a static list held by
 * ConversationListFragment, so every user of that list sees the removal. The fragment's adapter
 * then redraws all rows.
 */
package tasks;

import chat.ConversationListFragment;
import chat.adapter.ConversationAdapter;
import com.milatro.messaging.Conversation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * R8-merged no-argument lambda run on the UI thread. Case 4: the captured conversation was
 * deleted on the server, so it leaves the shared conversation list and the list redraws.
 */
public final class DeferredAction extends Lambda implements Function0 {
    public final int caseId;
    public final Object first;
    public final Object second;

    public DeferredAction(int caseId, Object first, Object second) {
        super(0);
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        ConversationListFragment fragment = (ConversationListFragment) first;
        Conversation conversation = (Conversation) second;
        if (conversation != null) {
            // Removal matches by equals; a null conversation skips removal, but the redraw still
            // happens.
            ConversationListFragment.conversations.remove(conversation);
        }
        ConversationAdapter adapter = fragment.adapter;
        // With no adapter yet, there is nothing to redraw.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
