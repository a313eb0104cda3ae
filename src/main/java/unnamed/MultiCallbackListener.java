/*
 * One callback class whose "kind" decides how both result paths read the untyped target and extra
 * fields. Kinds 0 and 1 relay typing start and end to the client's typing listener. Kind 3 opens a
 * conversation screen from a Context. Kind 2 and the other kinds deal with conversation lists:
 * kind 2 reloads local conversations through a ConversationCallback, and the others show the list
 * through a fragment and a progress bar. A wrong pairing of kind and field types fails with
 * ClassCastException when a result arrives.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;

import com.milatro.MilatroClient;
import com.milatro.exception.MilatroError;
import com.milatro.messaging.Conversation;
import com.milatro.messaging.User;
import com.milatro.messaging.listeners.CallbackListener;
import com.milatro.messaging.listeners.UserTypingEventListener;

import app.core.CommonUtils;

import chat.ConversationListFragment;

import chatlist.ShowConversationsTask;

import conversation.ConversationLoader;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

import vn.fenmelio.velsaren.chat.view.ConversationActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class MultiCallbackListener extends CallbackListener {
    /**
     * Chooses the branch in onSuccess, onError and handleConversations; it is fixed for the life
     * of the object.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public MultiCallbackListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * This form stores the Runnable in extra and the User in target, so it only suits kinds whose
     * branches cast those fields to match.
     */
    public MultiCallbackListener(Runnable runnable, User user, int kind) {


        this.kind = kind;
        this.extra = runnable;
        this.target = user;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            // Kind 0 is a typing start and kind 1 a typing end; extra must be a MilatroEventTask
            // and target the typing User.
            case 0:
                Conversation conv1 = (Conversation)result;
                if (conv1 != null) {
                    MilatroEventTask task = (MilatroEventTask)extra;
                    UserTypingEventListener listener = task.client.userTypingListener;
                    if (listener != null) {
                        listener.onTyping(conv1, (User)this.target);
                    }
                }

                return;
            case 1:
                Conversation conv2 = (Conversation)result;
                if (conv2 != null) {
                    MilatroEventTask task = (MilatroEventTask)extra;
                    UserTypingEventListener listener = task.client.userTypingListener;
                    if (listener != null) {
                        listener.onEndTyping(conv2, (User)this.target);
                    }
                }

                return;
            case 2:
                List conversations1 = (List)result;
                // Kind 2 and every kind not listed above, including 4, pass the result list on to
                // handleConversations.
                this.handleConversations(conversations1);
                return;
            case 3:
                Conversation conv3 = (Conversation)result;
                // For kind 3 the target must be a Context that can start activities, and extra is
                // a function that may change the intent before it is launched.
                Context context = (Context)target;
                Intent intent = new Intent(context, ConversationActivity.class);
                intent.putExtra("conversation", conv3);
                intent.putExtra("chatActivity", true);
                // The extras use fixed location values that do not depend on the conversation.
                intent.putExtra("selectedLocationName", "Hồ Chí Minh");
                intent.putExtra("provinceCode", "79");
                intent.putExtra("isChat", true);
                ((Function1)this.extra).invoke(intent);
                context.startActivity(intent);
                return;
            default:
                List conversations4 = (List)result;
                this.handleConversations(conversations4);
        }
    }

    @Override
    public final void onError(MilatroError error) {
        switch (this.kind) {
            case 0:
                super.onError(error);
                return;
            case 1:
                super.onError(error);
                return;
            case 2:
                MutableLiveData liveData = ConversationLoader.conversationsLiveData;
                Object client = this.target;
                String userId = (String)this.extra;
                ((MilatroClient)client).getLocalConversations(userId, new ConversationCallback(3, userId));
                return;
            case 3:
                // Kind 3 only checks that the error is not null; Kotlin's check throws
                // NullPointerException for null, and otherwise the failure is dropped.
                Intrinsics.checkNotNullParameter((Object)error, "error");
                return;
            case 4:
                super.onError(error);
                ConversationListFragment fragment = (ConversationListFragment)this.target;
                // The error's message is wrapped in an Exception for the fragment log; a null
                // error gives an exception with a null message.
                fragment.logError("onScrolled::client.getConversationsBefore", (new Exception(error != null ? error.getMessage() : null)));
                return;
            default:
                super.onError(error);
        }
    }

    public final void handleConversations(List conversations2) {
        switch (this.kind) {
            case 2:
                // Kind 2 ignores the list it was given and reloads from local storage for the user
                // id held in extra, with the client held in target.
                MutableLiveData liveData = ConversationLoader.conversationsLiveData;
                Object client = this.target;
                String userId = (String)this.extra;
                ((MilatroClient)client).getLocalConversations(userId, new ConversationCallback(3, userId));
                return;
            default:
                // The other kinds require a non-null list; for example kind 4 with 20
                // conversations wraps the fragment, bar and list in a ShowConversationsTask run on
                // the UI thread.
                Intrinsics.checkNotNullParameter((Object)conversations2, "conversations");
                ConversationListFragment fragment = (ConversationListFragment)this.target;
                ProgressBar bar = (ProgressBar)this.extra;
                CommonUtils.runOnUiThreadIfAttached(fragment, new ShowConversationsTask(fragment, bar, conversations2));
        }
    }
}
