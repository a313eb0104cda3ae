/*
 * Receives results of messaging-client requests for a ChatFragment, and the type code given to the
 * constructor picks what each callback does. Types 0 to 2 treat a success result as a message list
 * and route it through handleMessages. Any other type treats it as a Conversation: it is stored on
 * the fragment and in SessionPrefs, and the message adapter is then rebuilt on the UI thread. Each
 * branch first checks that the fragment still has an activity, so results that arrive after it
 * detaches are dropped.
 */
package chat;

import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.milatro.exception.MilatroError;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.listeners.CallbackListener;

import java.util.ArrayList;
import java.util.List;

import app.core.CommonUtils;
import prefs.SessionPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackListenerImpl extends CallbackListener {
    /**
     * Fixed at construction and read by handleMessages, onError and onSuccess, so one instance
     * serves one kind of request.
     */
    public final int type;
    public final ChatFragment owner;

    /**
     * Type 0 applies the page in place on the calling thread. Type 1 and every other type hand the
     * list to a MessageLoadTask run on the UI thread, each built with a different constructor.
     */
    public final void handleMessages(List list) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(list, "messages1");
                ChatFragment conversationFragment = this.owner;
                if (conversationFragment.getActivity() != null) {
                    View view = conversationFragment.loadingProgress;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    // A full page of 50 sets hasMoreMessages; a page smaller than 50 clears it.
                    conversationFragment.hasMoreMessages = list.size() >= 50;
                    try {
                        // The merge into the fragment's messages list must come first, because the
                        // date entries and read marking below both work on the merged list.
                        ChatFragment.mergeMessages(list, conversationFragment);
                        ArrayList arrayList = conversationFragment.messages;
                        ChatFragment.addTempDateMessages(conversationFragment, arrayList, false);
                        RecyclerView.RecycledViewPool recyclerViewPool;
                        RecyclerView recyclerView = conversationFragment.messagesRecyclerView;
                        if (!(recyclerView == null || (recyclerViewPool = recyclerView.getRecycledViewPool()) == null)) {
                            // Discards cached row views so the rows of the merged list are bound
                            // afresh rather than reused from the pool.
                            recyclerViewPool.clear();
                        }
                        View postTarget = conversationFragment.messagesRecyclerView;
                        if (postTarget != null) {
                            // Two different RunnableTask steps are queued on the RecyclerView: one
                            // right away and one 300 ms later.
                            postTarget.post(new RunnableTask(conversationFragment, 1));
                        }
                        View delayedTarget = conversationFragment.messagesRecyclerView;
                        if (delayedTarget != null) {
                            delayedTarget.postDelayed(new RunnableTask(conversationFragment, 2), 300);
                        }
                        ChatFragment.markLastReceivedAsRead(arrayList, conversationFragment);
                        // The empty view follows the merged list: it is visible when the list
                        // holds no messages and hidden otherwise. A missing view simply ends the
                        // method.
                        if (arrayList.size() == 0) {
                            View emptyView = conversationFragment.noMessageView;
                            if (emptyView == null) {
                                return;
                            }
                            emptyView.setVisibility(View.VISIBLE);
                            return;
                        }
                        View noMessageView = conversationFragment.noMessageView;
                        if (noMessageView == null) {
                            return;
                        }
                        noMessageView.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(list, "messageList");
                ChatFragment listOwner = this.owner;
                if (listOwner.getActivity() != null) {
                    CommonUtils.runOnUiThreadIfAttached(listOwner, new MessageLoadTask(list, listOwner));
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(list, "messages1");
                ChatFragment pageOwner = this.owner;
                if (pageOwner.getActivity() != null) {
                    CommonUtils.runOnUiThreadIfAttached(pageOwner, new MessageLoadTask(pageOwner, list, 2));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(MilatroError milatroError) {
        // Type 3 swallows the error after the null check. Type 1 and every other type, including 0
        // and 2, pass it to the base CallbackListener.
        switch (this.type) {
            case 1:
                Intrinsics.checkNotNullParameter(milatroError, "milatroError");
                super.onError(milatroError);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(milatroError, "error");
                return;
            default:
                super.onError(milatroError);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                // Types 0, 1 and 2 all cast the result to a List, so a result that is not a list
                // throws ClassCastException here.
                handleMessages((List) obj);
                return;
            case 1:
                handleMessages((List) obj);
                return;
            case 2:
                handleMessages((List) obj);
                return;
            default:
                // Other types expect a Conversation. A null result is accepted and clears both the
                // fragment's conversation and the current conversation id in SessionPrefs.
                Conversation conversation = (Conversation) obj;
                ChatFragment conversationFragment = this.owner;
                if (conversationFragment.getActivity() != null) {
                    conversationFragment.conversation = conversation;
                    SharedPreferences preferences = SessionPrefs.preferences;
                    SessionPrefs.currentConversationId = conversation != null ? conversation.getId() : null;
                    if (conversationFragment.getActivity() != null) {
                        // The activity is checked again before UpdateAdapterAction type 1 is
                        // scheduled; that action rebuilds the adapter around the stored
                        // conversation and loads its messages.
                        CommonUtils.runOnUiThreadIfAttached(conversationFragment, new UpdateAdapterAction(conversationFragment, 1));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public CallbackListenerImpl(ChatFragment conversationFragment, int type) {
        this.type = type;
        this.owner = conversationFragment;
    }
}
