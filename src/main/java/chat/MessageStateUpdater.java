/*
 * Applies an updated chat message to the fragment's message list. It first replaces the local copy
 * of a sent message that has the same local id. It then raises the delivery state of older sent
 * messages until it reaches one already at least as far along, and finally redraws the whole list.
 */
package chat;

import androidx.recyclerview.widget.RecyclerView;

import com.milatro.messaging.Message;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MessageStateUpdater extends Lambda implements Function0 {
	public final ChatFragment fragment;
	public final Message message;

	public MessageStateUpdater(ChatFragment chatFragment, Message message) {
		super(0);
		this.fragment = chatFragment;
		this.message = message;
	}

	@Override
	public final Object invoke() {
		ChatFragment chatFragment = fragment;
		int size = chatFragment.messages.size();
		// Walk back from the newest message, replacing the local copy and raising older sent messages' state
		while (true) {
			size--;
			// Stops after index 0, so the first message in the list is examined too.
			if (size < 0) {
				break;
			}
			ArrayList messages = chatFragment.messages;
			Message message2 = (Message) messages.get(size);
			String localId = message2.getLocalId();
			// Replacement requires the update to be a SEND with a matching non-null local id; the
			// old object is still read below through message2.
			if (localId != null && this.message.getLocalId() != null && this.message.getMsgType() == Message.MsgType.SEND
					&& Intrinsics.areEqual(message2.getLocalId(), this.message.getLocalId())) {
				messages.set(size, this.message);
			}
			// Only sent messages with a sequence at or below the update's are candidates for a
			// state raise.
			if (message2.getMsgType() == Message.MsgType.SEND && this.message.getSequence() >= message2.getSequence()) {
				long sequence = message2.getSequence();
				boolean z = true;
				// A sequence of 0 marks a message not yet numbered, which is raised only when it
				// is the same message by local id.
				if (sequence == 0) {
					String localId3 = message2.getLocalId();
					String localId4 = this.message.getLocalId();
					if (localId4 == null || localId3 == null || !Intrinsics.areEqual(localId4, localId3)) {
						z = false;
					}
				}
				if (z) {
					// State values only go up. For sends at sequences 5, 6 and 7, all with state
					// value 1, an update at sequence 7 with value 2 raises each one; the walk
					// stops early at the first message already at value 2 or higher.
					if (this.message.getState().getValue() <= message2.getState().getValue()) {
						break;
					}
					message2.setState(this.message.getState());
				}
			}
		}
		RecyclerView.Adapter adapter = chatFragment.messageAdapter;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		return Unit.INSTANCE;
	}
}
