/*
 * Watches the message list's scrolling for two things. It tracks the first visible position in the
 * fragment's unreadCount, and sets isScrolling once the list moves toward the top. When the top is
 * reached it requests the 50 messages older than the oldest loaded one. The request is answered by
 * MessagesHistoryCallback, which runs LoadedMessagesApplier; that prepends the page and clears
 * isLoading, so only one request is in flight at a time.
 */
package chat;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milatro.messaging.Conversation;
import com.milatro.messaging.Message;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import vn.fenmelio.milatro.MyMilatro;

public final class ChatScrollListener extends RecyclerView.OnScrollListener {
	public final ChatFragment fragment;

	public ChatScrollListener(ChatFragment chatFragment) {
		this.fragment = chatFragment;
	}

	@Override
	public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
	Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
	super.onScrollStateChanged(recyclerView, i);
}

	@Override
	public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
	Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
	super.onScrolled(recyclerView, i, i2);
	ChatFragment chatFragment = fragment;
	// Once isScrolling is true, position tracking stops for the fragment's lifetime unless other
	// code resets it.
	if (!chatFragment.isScrolling) {
			LinearLayoutManager linearLayoutManager = chatFragment.layoutManager;
			int visiblePosition = linearLayoutManager != null ? linearLayoutManager.findFirstVisibleItemPosition() : 0;
			// A first visible position lower than the previous one means the user moved toward
			// older messages.
			if (visiblePosition < chatFragment.unreadCount) {
				chatFragment.isScrolling = true;
			}
			chatFragment.unreadCount = visiblePosition;
		}
		// At the top of the list: fetch the page before the oldest loaded message
		if (!recyclerView.canScrollVertically(-1) && !chatFragment.isLoading && chatFragment.hasMoreMessages && chatFragment.isRefreshing) {
			int i3 = 0;
			LinearLayoutManager linearLayoutManager2 = chatFragment.layoutManager;
			// The last visible position is passed on so the list can be scrolled back to the same
			// place after the older page is inserted.
			int scrollOffset = linearLayoutManager2 != null ? linearLayoutManager2.findLastVisibleItemPosition() : 0;
			chatFragment.isLoading = true;
			View view = chatFragment.loadingProgress;
			if (view != null) {
				view.setVisibility(View.VISIBLE);
			}
			ArrayList messages = chatFragment.messages;
			int size = messages.size();
			long j = 0;
			while (true) {
				if (i3 >= size) {
					break;
				}
				Message next = (Message) messages.get(i3);
				// Date separator entries carry no server sequence and are skipped; for [TEMP_DATE,
				// seq 120, …] j becomes 120. An empty or separator-only list leaves j at 0.
				if (next.getType() != Message.Type.TEMP_DATE) {
					j = next.getSequence();
					break;
				}
				i3++;
			}
			Conversation conversation = chatFragment.conversation;
			if (conversation != null) {
				// 50 matches the page-size test in LoadedMessagesApplier that decides whether
				// older history remains.
				conversation.getMessagesBefore(MyMilatro.INSTANCE.getClient(), j, 50, new MessagesHistoryCallback(chatFragment, scrollOffset));
			}
		}
	}
}
