/*
 * Adapts one CallbackListener to several conversation-related results, choosing behaviour by kind
 * on every callback. onSuccess sends kind 0 to the client's timeout-in-queue event and kind 1 to a
 * wrapped listener. Every other kind goes to handleList, which resumes a coroutine (2), launches a
 * log loader (3) or deletes the fragment's selected conversation. onError differs only for kinds 2
 * and 4.
 */
package unnamed;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.listeners.CallbackListener;
import com.milatro.messaging.listeners.LiveChatEventListener;

import app.attrs.ToastUtils;
import chat.ConversationListFragment;
import chat.ConversationStatusListener;
import conversation.ConversationLogLoader;
import vn.fenmelio.milatro.MyMilatro;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Callback whose behaviour is chosen by kind, with target's type depending on it: 0
 * MilatroClient, 1 CallbackListener, 2 coroutine continuation, 3 String, others
 * ConversationListFragment.
 */
public final class ConversationCallback extends CallbackListener {
    // Selects which callback behaviour this instance has.
    public final int kind;
    /**
     * Cast at each use and never checked here, so pairing a kind with the wrong target type fails
     * with ClassCastException inside the callback.
     */
    public final Object target;

    public ConversationCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reached from onSuccess for every kind except 0 and 1. The default branch ignores the list
     * and acts only on the fragment's selected conversation.
     */
    public final void handleList(List list) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                // A non-null list resumes the continuation normally. Null resumes it with a
                // failure whose message is "null", so the suspended caller throws instead of
                // waiting forever.
                if (list != null) {
                    kotlinx.coroutines.CancellableContinuation continuation = (kotlinx.coroutines.CancellableContinuation) target;
                    continuation.resume(list, (kotlin.jvm.functions.Function1) null);
                    return;
                }
                ((kotlinx.coroutines.CancellableContinuation) target).resumeWith(kotlin.ResultKt.createFailure(new Exception("null")));
                return;
            case 3:
                if (list != null) {
                    // The loader runs in GlobalScope on the default dispatcher, so it is not bound
                    // to any lifecycle; target supplies the String passed beside the list. A null
                    // list launches nothing.
                    ToastUtils.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), new ConversationLogLoader(list, (String) target, null), 2);
                    return;
                }
                return;
            default:
                Conversation conversation = ((ConversationListFragment) target).selectedConversation;
                if (conversation != null) {
                    // Deletion goes through the shared client, and its outcome goes to a
                    // ConversationStatusListener of kind 0. With no selected conversation this is
                    // a no-op.
                    conversation.delete(MyMilatro.INSTANCE.getClient(), new ConversationStatusListener((ConversationListFragment) target, 0));
                    return;
                }
                return;
        }
    }

    @Override // com.milatro.messaging.listeners.CallbackListener
    public final void onError(MilatroError milatroError) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                // A null error or a null message becomes an empty string, so the failure Exception
                // always carries a message.
                String message = milatroError != null ? milatroError.getMessage() : null;
                if (message == null) {
                    message = "";
                }
                ((kotlinx.coroutines.CancellableContinuation) target).resumeWith(kotlin.ResultKt.createFailure(new Exception(message)));
                return;
            case 4:
                // Kind 4 throws here on a null error instead of logging it.
                Intrinsics.checkNotNullParameter(milatroError, "error");
                ((ConversationListFragment) target).logError("deleteConversations::conversation?.removeParticipants::onError", new Exception(milatroError.getMessage()));
                return;
            default:
                // Every kind except 2 and 4 falls back to CallbackListener's own onError.
                super.onError(milatroError);
                return;
        }
    }

    @Override // com.milatro.messaging.listeners.CallbackListener
    public final void onSuccess(Object result) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // A null conversation, or a client with no live-chat event listener, ends the call
                // without notification.
                Conversation conversation = (Conversation) result;
                if (conversation != null) {
                    LiveChatEventListener liveChatEventListener = ((MilatroClient) target).liveChatEventListener;
                    if (liveChatEventListener != null) {
                        liveChatEventListener.onTimeoutInQueue(conversation);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ((CallbackListener) target).onSuccess((Conversation) result);
                return;
            // Kinds 2, 3 and any other value all pass the result to handleList as a List, which
            // switches on kind again.
            case 2:
                handleList((List) result);
                return;
            case 3:
                handleList((List) result);
                return;
            default:
                handleList((List) result);
                return;
        }
    }
}
