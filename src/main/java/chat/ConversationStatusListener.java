/*
 * Status callback for deleting a conversation from ConversationListFragment, and both the 0 and
 * default codes act the same. Errors are logged under the delete tag. Success schedules
 * DeferredAction(4, fragment, conversation) through runOnUiThreadIfAttached. The conversation is
 * read from fragment.selectedConversation when the callback fires and not when the delete started,
 * so a selection changed in between changes which conversation is handled.
 */
package chat;

import app.core.CommonUtils;

import com.milatro.exception.MilatroError;
import com.milatro.listener.StatusListener;
import com.milatro.messaging.Conversation;

import kotlin.jvm.internal.Intrinsics;

import tasks.DeferredAction;

public final class ConversationStatusListener extends StatusListener {
    public final ConversationListFragment fragment;
    public final int action;

    @Override
    public final void onError(MilatroError error) {
        switch (this.action) {
            case 0: {
                // Throws on a null error before anything is logged.
                Intrinsics.checkNotNullParameter(error, "error");
                this.fragment.logError("deleteConversations::conversation?.delete::onError", new Exception(error.getMessage()));
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(error, "error");
                this.fragment.logError("deleteConversations::conversation?.delete::onError", new Exception(error.getMessage()));
                break;
            }
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.action) {
            case 0: {
                // Read at callback time and may be null. DeferredAction receives it as it is.
                Conversation conversation = this.fragment.selectedConversation;
                ConversationListFragment fragmentToManage = this.fragment;
                try {
                    // A null activity means the fragment is detached, and the follow-up is then
                    // skipped silently.
                    if (fragmentToManage.getActivity() != null) {
                        CommonUtils.runOnUiThreadIfAttached(fragmentToManage, new DeferredAction(4, fragmentToManage, conversation));
                    }
                } catch (Exception e) {
                    // Exceptions while scheduling are logged under onConversationDeleted instead
                    // of reaching the SDK callback.
                    fragmentToManage.logError("onConversationDeleted", e);
                }
                break;
            }
            default: {
                Conversation conversation = this.fragment.selectedConversation;
                ConversationListFragment fragmentToManage = this.fragment;
                try {
                    if (fragmentToManage.getActivity() != null) {
                        CommonUtils.runOnUiThreadIfAttached(fragmentToManage, new DeferredAction(4, fragmentToManage, conversation));
                    }
                } catch (Exception e) {
                    fragmentToManage.logError("onConversationDeleted", e);
                }
                break;
            }
        }
    }

    public ConversationStatusListener(ConversationListFragment fragment, int i) {
        super();
        this.action = i;
        this.fragment = fragment;
    }
}
