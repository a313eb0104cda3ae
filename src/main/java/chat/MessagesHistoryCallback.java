/*
 * Receives a page of older messages from the conversation history request. It passes the page to
 * LoadedMessagesApplier on the UI thread, together with the scroll position captured when the
 * request was made.
 */
package chat;

import com.milatro.messaging.listeners.CallbackListener;

import app.core.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MessagesHistoryCallback extends CallbackListener {
	public final ChatFragment fragment;
	public final int position;

	public MessagesHistoryCallback(ChatFragment chatFragment, int i) {
		this.fragment = chatFragment;
		this.position = i;
	}

	@Override
	public final void onSuccess(Object obj) {
		List list = (List) obj;
		Intrinsics.checkNotNullParameter(list, "lstMessages");
		ChatFragment fragment = this.fragment;
		// Without an activity the page is discarded and LoadedMessagesApplier never runs.
		if (fragment.getActivity() != null) {
			CommonUtils.runOnUiThreadIfAttached(fragment, new LoadedMessagesApplier(fragment, list, position));
		}
	}
}
