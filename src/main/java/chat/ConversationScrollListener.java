/*
 * Loads older conversations when the list is scrolled to its bottom, but only while the fragment
 * is not loading, not refreshing and still has more. The cursor is the updateAt of the last listed
 * conversation, and up to 15 earlier conversations are requested. MultiCallbackListener with mode
 * 4 gets the result, along with the fragment and the progress bar it made visible.
 */
package chat;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.milatro.messaging.Conversation;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import unnamed.MultiCallbackListener;

import vn.fenmelio.milatro.MyMilatro;

public final class ConversationScrollListener extends RecyclerView.OnScrollListener {
    public final ConversationListFragment fragment;
    public final ProgressBar progressBar;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // canScrollVertically(1) is false at the bottom. onScrolled fires on every scroll step, so
        // the three fragment flags are the only gate against repeated requests.
        if (!recyclerView.canScrollVertically(1) && !this.fragment.isLoading && !this.fragment.isRefreshing && this.fragment.hasMore) {
            this.progressBar.setVisibility(View.VISIBLE);
            ArrayList<Conversation> conversations = ConversationListFragment.conversations;
            // Relies on the static list ending with its oldest entry. For example, a last updateAt
            // of 1700 asks for up to 15 conversations before 1700. An empty list throws here.
            long updateAt = conversations.get(conversations.size() - 1).getUpdateAt();
            MyMilatro.INSTANCE.getClient().getConversationsBefore(updateAt, 15, new MultiCallbackListener(4, this.fragment, this.progressBar));
        }
    }

    public ConversationScrollListener(ConversationListFragment conversationListFragment, ProgressBar progressBar) {
        super();
        this.fragment = conversationListFragment;
        this.progressBar = progressBar;
    }
}
