/*
 * Applies local broadcasts to the fragments of a ConversationActivity, and the action code fixed
 * at construction picks the handler. Codes 0 and 1 read a Serializable "conversation" extra, then
 * add it to or replace it in the static ConversationListFragment.conversations list, re-sort that
 * list and redraw it. Code 2 closes the activity. Code 3 appends a "message" extra to the open
 * ChatFragment, and every other code refreshes a message already shown. The fragment is found by
 * tag, and if the extra or the fragment is missing, the broadcast is ignored. Failures during an
 * update go to the fragment's logError and are not thrown.
 */
package chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.CommonUtils;
import kotlin.collections.CollectionsKt;

import com.milatro.messaging.Conversation;
import com.milatro.messaging.Message;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import session.ChatSession;
import sorting.ConversationSortKeys;
import unnamed.AckListener;

import vn.fenmelio.velsaren.chat.view.ConversationActivity;
import vn.fenmelio.milatro.MyMilatro;

/**
 * Each instance handles only the branch its action selects, so each kind of broadcast needs its
 * own instance.
 */
public final class ChatBroadcastReceiver extends BroadcastReceiver {
    /**
     * Used only to find fragments by tag and, for code 2, to finish the activity.
     */
    public final ConversationActivity activity;
    /**
     * 0 adds a conversation, 1 updates a conversation, 2 finishes the activity, 3 adds a message,
     * and any other value updates a message.
     */
    public final int action;

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.action) {
            case 0: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // A missing extra gives null, and the null check below then drops the broadcast.
                Conversation conversation = (Conversation) intent.getSerializableExtra("conversation");
                this.activity.getClass();
                // Null when no fragment with this tag is present, and the branch then does
                // nothing.
                ConversationListFragment fragment = (ConversationListFragment) ConversationActivity.findFragment(this.activity, "ConversationFragment");
                if (conversation == null || fragment == null) {
                    return;
                }
                try {
                    // Add the new conversation to the list
                    ArrayList<Conversation> conversations = ConversationListFragment.conversations;
                    // This is the same list object and not a copy, so the add changes the static
                    // list that the fragment's adapter shows.
                    ArrayList conversations2 = conversations;
                    // The ids are not checked here, so a broadcast for a conversation already
                    // listed leaves two entries with the same id.
                    conversations2.add(conversation);
                    // Sort conversations again to maintain correct order
                    CollectionsKt.sortWith(conversations, new FunctionComparator(ConversationSortKeys.AFTER_ADD, 5));
                    // Notify adapter about the changes
                    RecyclerView.Adapter adapter = fragment.adapter;
                    if (adapter != null) {
                        // The whole list is rebound because sorting may have moved any row.
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // The new entry stays in the list even if the sort or the redraw threw.
                    fragment.logError("onAddConversation", e);
                }
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                Conversation conversation = (Conversation) intent.getSerializableExtra("conversation");
                this.activity.getClass();
                ConversationListFragment fragment = (ConversationListFragment) ConversationActivity.findFragment(this.activity, "ConversationFragment");
                if (conversation == null || fragment == null) {
                    return;
                }

                ArrayList conversations = ConversationListFragment.conversations;
                try {
                    // Update existing conversation
                    for (int i = conversations.size() - 1; i >= 0; i--) {
                        Conversation currentConversation = (Conversation) conversations.get(i);
                        // areEqual is null-safe, so two null ids count as a match.
                        if (Intrinsics.areEqual(conversation.getId(), currentConversation.getId())) {
                            conversations.set(i, conversation); // Replace with updated conversation
                            break;
                        }
                    }

                    // Sort conversations again to maintain correct order
                    CollectionsKt.sortWith(conversations, new FunctionComparator(ConversationSortKeys.AFTER_UPDATE, 4));

                    // Notify adapter about the changes
                    RecyclerView.Adapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    fragment.logError("onUpdateConversation", e);
                }
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // Closes the activity whatever the intent carries, and no extras are read.
                this.activity.finish();
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                Message message = (Message) intent.getSerializableExtra("message");
                this.activity.getClass();
                ChatFragment fragment = (ChatFragment) ConversationActivity.findFragment(this.activity, "ChatFragment");
                if (message == null || fragment == null) {
                    return;
                }
                try {
                    // Acts only when the chat fragment has a conversation whose id equals the
                    // message's conversation id. Messages for any other conversation return before
                    // anything is added.
                    if (fragment.conversation != null &&
                            Intrinsics.areEqual(message.getConversationId(),
                                    fragment.conversation != null ? fragment.conversation.getId() : null)) {
                        // Hide "No Messages" view if it's visible
                        View noMessageView = fragment.noMessageView;
                        if (noMessageView != null) {
                            noMessageView.setVisibility(View.GONE);
                        }
                    } else {
                        return;
                    }
                    // Add the new message to the list and notify adapter
                    ArrayList<Message> messages = fragment.messages;
                    // Appended at the end, so the scroll to size - 1 below targets this message.
                    messages.add(message);
                    RecyclerView.RecycledViewPool recycledViewPool;
                    if (fragment.messagesRecyclerView != null &&
                            (recycledViewPool = fragment.messagesRecyclerView.getRecycledViewPool()) != null) {
                        // Drops every cached ViewHolder, so the next layout creates new rows
                        // instead of reusing pooled ones.
                        recycledViewPool.clear();
                    }
                    // Post a follow-up task to the list
                    RecyclerView recyclerView = fragment.messagesRecyclerView;
                    if (recyclerView != null) {
                        // The posted task runs after this handler returns, so the immediate scroll
                        // below happens first.
                        recyclerView.post(new RunnableTask(fragment, 0));
                    }
                    // Scroll to the new message immediately
                    RecyclerView recyclerView2 = fragment.messagesRecyclerView;
                    if (recyclerView2 != null) {
                        recyclerView2.scrollToPosition(messages.size() - 1);
                    }

                    // Mark message as read if applicable
                    if (ChatSession.isChatOpen && ChatSession.openConversationId != null) {
                        String str = ChatSession.openConversationId;
                        if (!Intrinsics.areEqual(str, message.getConversationId()) || message.getMsgType() != Message.MsgType.RECEIVE) {
                            return;
                        }
                        // AckListener(6) receives the result of the read acknowledgement.
                        message.markAsRead(MyMilatro.INSTANCE.getClient(), new AckListener(6));
                        return;
                    }
                } catch (Exception e) {
                    fragment.logError("onAddMessage", e);
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // Reached for every action code outside 0 to 3.
                Message message = (Message) intent.getSerializableExtra("message");
                this.activity.getClass();
                ChatFragment fragment = (ChatFragment) ConversationActivity.findFragment(this.activity, "ChatFragment");
                if (message == null || fragment == null) {
                    return;
                }
                try {
                    if (fragment.conversation != null &&
                            Intrinsics.areEqual(message.getConversationId(), fragment.conversation != null ? fragment.conversation.getId() : null)) {
                        // Update the shown message
                        CommonUtils.runOnUiThreadIfAttached(fragment, new MessageStateUpdater(fragment, message));
                    }
                } catch (Exception e) {
                    fragment.logError("onUpdateMessage", e);
                }
                break;
            }
        }
    }

    public ChatBroadcastReceiver(ConversationActivity conversationActivity, int i) {
        super();
        this.action = i;
        this.activity = conversationActivity;
    }
}
