/*
 * Takes the result of a conversation-list fetch and moves the UI work onto tasks run through
 * runOnUiThreadIfAttached. On error, ListStateTask in mode 3 is applied to the empty-state layout,
 * the list and the progress bar. On success, PaymentMethodTask kind 0 shows the list, hides the
 * empty-state layout, merges the conversations into the fragment and hides the progress bar. The
 * views are captured at construction, so the callback always updates these same instances.
 */
package chat;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.milatro.exception.MilatroError;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.listeners.CallbackListener;

import java.util.List;

import app.core.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import ui.ListStateTask;

/**
 * Callback to load conversations.
 */
public final class ConversationsCallback extends CallbackListener {
    public final ConversationListFragment fragment;
    public final RecyclerView recyclerView;
    public final LinearLayout linearLayout;
    public final ProgressBar progressBar;

    public ConversationsCallback(ConversationListFragment conversationListFragment, RecyclerView recyclerView,
                                 LinearLayout linearLayout, ProgressBar progressBar) {
        this.fragment = conversationListFragment;
        this.recyclerView = recyclerView;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
    }

    @Override
    public void onError(MilatroError milatroError) {
        Intrinsics.checkNotNullParameter(milatroError, "milatroError");
        // The base handling runs before the UI task is scheduled.
        super.onError(milatroError);

        ListStateTask task = new ListStateTask(linearLayout, recyclerView, progressBar, 3);

        CommonUtils.runOnUiThreadIfAttached(fragment, task);
    }

    @Override
    public void onSuccess(Object obj) {
        // An unchecked cast: a result that is not a List throws ClassCastException, and a null
        // throws at the check below.
        List<Conversation> conversations = (List) obj;
        Intrinsics.checkNotNullParameter(conversations, "conversations");

        ConversationListFragment conversationListFragment = fragment;

        // The argument order is what kind 0 reads: list view first, then layout, conversations,
        // fragment and progress bar.
        PaymentMethodTask confirmAction = new PaymentMethodTask(recyclerView, linearLayout, conversations, conversationListFragment, progressBar, 0);

        CommonUtils.runOnUiThreadIfAttached(conversationListFragment, confirmAction);
    }
}
