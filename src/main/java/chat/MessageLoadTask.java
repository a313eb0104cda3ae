/*
 * A Function0 task that applies message lists to a ChatFragment, and invoke always runs execute.
 * Kind 1, set by the two-argument constructor, shows cached messages and then asks the
 * conversation for its last 50 messages through CallbackListenerImpl(chatFragment, 0). Kind 0
 * clears the selection and removes the given messages from the adapter. Any other kind applies a
 * server page: it sets hasMoreMessages, merges the page, adds date entries, scrolls to the end,
 * marks the last received message read and toggles the empty view. All branches read and change
 * fragment views and lists.
 */
package chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.milatro.messaging.Conversation;
import com.milatro.messaging.Message;

import java.util.ArrayList;
import java.util.List;

import chat.adapter.MessageAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import vn.fenmelio.velsaren.chat.view.ConversationActivity;
import vn.fenmelio.milatro.MyMilatro;

public final class MessageLoadTask extends Lambda implements Function0 {
    /**
     * Raw list of Message objects whose role depends on kind: a server page, cached messages, or
     * messages to remove.
     */
    public final List messages;
    public final ChatFragment chatFragment;
    public final int kind;

    public MessageLoadTask(List messages, ChatFragment chatFragment) {
        super(0);
        // The two-argument constructor always gives kind 1.
        this.kind = 1;
        this.messages = messages;
        this.chatFragment = chatFragment;
    }

    public MessageLoadTask(ChatFragment chatFragment, List messages, int i) {
        super(0);
        this.kind = i;
        this.chatFragment = chatFragment;
        this.messages = messages;
    }

    public final void execute() {
        int i = this.kind;
        List messages = this.messages;
        ChatFragment chatFragment = this.chatFragment;

        switch (i) {
            default: {
                View view = chatFragment.loadingProgress;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }

                // A full page of 50, the size kind 1 requests, means more may exist. For example,
                // 50 gives true and 37 gives false.
                chatFragment.hasMoreMessages = messages.size() >= 50;

                try {
                    // The page is merged into chatFragment.messages, and the list read on the next
                    // line is that merged result.
                    ChatFragment.mergeMessages(messages, chatFragment);
                    ArrayList<Message> list = chatFragment.messages;

                    // false here versus true in kind 1 selects how ChatFragment adds its date
                    // entries.
                    ChatFragment.addTempDateMessages(chatFragment, list, false);

                    RecyclerView recyclerView = chatFragment.messagesRecyclerView;
                    if (recyclerView != null) {
                        RecyclerView.RecycledViewPool recycledViewPool = recyclerView.getRecycledViewPool();
                        if (recycledViewPool != null) {
                            recycledViewPool.clear();
                        }
                    }

                    RecyclerView recyclerView2 = chatFragment.messagesRecyclerView;
                    if (recyclerView2 != null) {
                        recyclerView2.scrollToPosition(list.size() - 1);
                    }

                    // Runs after the scroll, on the merged list.
                    ChatFragment.markLastReceivedAsRead(list, chatFragment);

                    // An empty result shows the no-message view. Otherwise the view is hidden
                    // below.
                    if (list.size() == 0) {
                        View view2 = chatFragment.noMessageView;
                        if (view2 != null) {
                            view2.setVisibility(View.VISIBLE);
                            return;
                        }

                        return;
                    }

                    View view3 = chatFragment.noMessageView;
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    // By this point the spinner is already hidden and hasMoreMessages already set,
                    // because both happen before the try.
                    chatFragment.logError("getMessages:conversation?.getLastMessages:onSuccess", e);
                    return;
                }
                return;
            }

            case 0: {
                // The same activity is cast to ChatHostActivity here and to ConversationActivity
                // below. A host of another type throws ClassCastException, which is not caught.
                ChatHostActivity activity = (ChatHostActivity) chatFragment.getActivity();
                if (activity != null) {
                    activity.dismissProgress();
                }

                MessageAdapter adapter = chatFragment.messageAdapter;
                if (adapter != null) {
                    // The selection is cleared before the rows are removed, and the title is shown
                    // again.
                    adapter.getSelectedMessages().clear();
                    adapter.notifyDataSetChanged();
                }

                ConversationActivity activity1 = (ConversationActivity) chatFragment.getActivity();
                if (activity1 != null) {
                    activity1.showTitle();
                }

                MessageAdapter adapter2 = chatFragment.messageAdapter;
                if (adapter2 != null) {
                    Intrinsics.checkNotNullParameter(messages, "messages");

                    for (Object item : messages) {
                        Message message = (Message) item;
                        // For each given message, scans the adapter list from the end and removes
                        // only the first match. Because && binds tighter than ||, a match means
                        // equal non-null server ids or equal non-null local ids. Unmatched
                        // messages are skipped.
                        for (int i3 = adapter2.getMessages().size() - 1; i3 >= 0; i3--) {
                            Message message2 = adapter2.getMessages().get(i3);

                            if (message.getId() != null
                                    && message2.getId() != null
                                    && Intrinsics.areEqual(message.getId(), message2.getId())
                                    || message.getLocalId() != null
                                    && message2.getLocalId() != null
                                    && Intrinsics.areEqual(message.getLocalId(), message2.getLocalId())) {

                                adapter2.getMessages().remove(i3);
                                break;
                            }
                        }
                    }

                    adapter2.notifyDataSetChanged();
                }

                return;
            }

            case 1: {
                // An empty cache leaves the spinner and the empty view unchanged until the server
                // page arrives.
                if (!messages.isEmpty()) {
                    View loadingProgress = chatFragment.loadingProgress;
                    if (loadingProgress != null) {
                        loadingProgress.setVisibility(View.GONE);
                    }

                    View noMessageView = chatFragment.noMessageView;
                    if (noMessageView != null) {
                        noMessageView.setVisibility(View.GONE);
                    }
                }

                // Appended to any existing entries without checking ids. The server branch later
                // runs mergeMessages.
                chatFragment.messages.addAll(messages);
                ArrayList<Message> messages2 = chatFragment.messages;

                ChatFragment.addTempDateMessages(chatFragment, messages2, true);

                RecyclerView.Adapter adapter3 = chatFragment.messageAdapter;
                if (adapter3 != null) {
                    adapter3.notifyDataSetChanged();
                }

                RecyclerView recyclerView3 = chatFragment.messagesRecyclerView;
                if (recyclerView3 != null) {
                    recyclerView3.scrollToPosition(messages2.size() - 1);
                }

                Conversation conversation = chatFragment.conversation;
                if (conversation != null) {
                    // Skipped when the fragment has no conversation, and then no server page ever
                    // arrives.
                    conversation.getLastMessages(MyMilatro.INSTANCE.getClient(), 50, new CallbackListenerImpl(chatFragment, 0));
                }

                return;
            }

        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        // Every kind only runs execute and returns Unit, as Function0 requires.
        switch (this.kind) {
            case 0: {
                execute();
                return unit;
            }
            case 1: {
                execute();
                return unit;
            }
            default: {
                execute();
                return unit;
            }
        }
    }
}
