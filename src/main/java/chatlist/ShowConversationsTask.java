/*
 * Serves as a () -> Unit callback for the UI thread. It hides the progress bar if there is one,
 * merges the new page into the fragment's list, then redraws the adapter.
 */
package chatlist;

import android.view.View;
import android.widget.ProgressBar;

import java.util.List;

import kotlin.jvm.functions.Function0;
import chat.ConversationListFragment;
import chat.adapter.ConversationAdapter;
import kotlin.Unit;

/** On the UI thread: hides the list's progress bar and shows a loaded page of conversations. */
public final class ShowConversationsTask implements Function0<Unit> {
    private final ConversationListFragment fragment;
    private final ProgressBar progressBar;
    private final List conversations;

    public ShowConversationsTask(ConversationListFragment fragment, ProgressBar progressBar, List conversations) {
        this.fragment = fragment;
        this.progressBar = progressBar;
        this.conversations = conversations;
    }

    @Override
    public Unit invoke() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // The merge runs before the redraw below, so the adapter sees the new rows;
        // notifyDataSetChanged rebinds every row, not only the added ones.
        ConversationListFragment.mergeConversations(fragment, conversations);
        ConversationAdapter adapter = fragment.adapter;
        // When the adapter is null the data is still merged, but nothing is redrawn.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
