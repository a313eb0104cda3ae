package chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.milatro.messaging.Message;

import app.core.DateFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Prepends a page of older messages to the fragment's list and restores the scroll position.
 */
public final class LoadedMessagesApplier extends Lambda implements Function0 {
	public final ChatFragment fragment;
	public final List messages;
	public final int offset;

	public LoadedMessagesApplier(ChatFragment chatFragment, List list, int i) {
	super(0);
	this.fragment = chatFragment;
	this.messages = list;
	this.offset = i;
}

	@Override
	public final Object invoke() {
	List list = this.messages;
	// A full page of 50, the requested page size, tells the scroll listener that older messages
	// may remain; a shorter one marks history as exhausted.
	fragment.hasMoreMessages = list.size() >= 50;
	View view = fragment.loadingProgress;
	if (view != null) {
		view.setVisibility(View.GONE);
	}
	if (list.size() > 0) {
		ChatFragment.addTempDateMessages(fragment, list, false);
		ArrayList<Message> arrayList = fragment.messages;
		int size = arrayList.size();
		// Strips leading date separators from the current list, since the new page is prepended
		// ahead of them.
		for (int i = 0; i < size && arrayList.get(0).getType() == Message.Type.TEMP_DATE; i++) {
			arrayList.remove(0);
		}
		// Insert a date separator when the loaded page ends on an earlier day than the current first message
		Date date = new Date(((Message) list.get(list.size() - 1)).getCreatedAt());
		// Assumes the list still has a message after stripping; an all-separator list would fail
		// here.
		Date date2 = new Date(arrayList.get(0).getCreatedAt());
		Calendar loadedCalendar = DateFormatter.toCalendar(date);
		Calendar calendar = DateFormatter.toCalendar(date2);
		long j = 0;
		while (loadedCalendar.before(calendar)) {
			// 5 is Calendar.DAY_OF_MONTH; counts whole days from the page's newest message to the
			// current first one.
			loadedCalendar.add(5, 1);
			j++;
		}
		if (j >= 1) {
			Message message = new Message(Message.Type.TEMP_DATE);
			message.setCreatedAt(arrayList.get(0).getCreatedAt());
			// The separator is appended to the loaded page so it sits between the page and the
			// older first message.
			list.add(message);
		}
		arrayList.addAll(0, list);
		RecyclerView recyclerView = fragment.messagesRecyclerView;
		if (recyclerView != null) {
			// Scrolls so the previously visible item stays in view: e.g. 50 loaded plus offset 3
			// gives position 52.
			recyclerView.scrollToPosition((list.size() + this.offset) - 1);
		}
	}
	// Cleared even for an empty page so the next scroll can request again.
	fragment.isLoading = false;
	return Unit.INSTANCE;
}
}
