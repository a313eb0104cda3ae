/*
 * Runs one of two UI updates on a ChatFragment as a Kotlin function with no arguments, and type
 * decides which. Type 0 hides the first-time layout. Any other type reloads service availability,
 * refreshes the options menu, installs a new MessageAdapter over the fragment's messages and
 * conversation, and then loads messages.
 */
package chat;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.milatro.messaging.Conversation;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import chat.adapter.MessageAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateAdapterAction extends Lambda implements Function0 {
    public final int type;
    public final ChatFragment fragment;

    public final void run() {
        switch (this.type) {
            case 0:
                View view = this.fragment.firstTimeLayout;
                if (view != null) {
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                int defaultValue = ChatFragment.DEFAULT_VALUE;
                ChatFragment conversationFragment = this.fragment;
                conversationFragment.loadServiceAvailability();
                Activity activity = conversationFragment.getActivity();
                if (activity != null) {
                    activity.invalidateOptionsMenu();
                }
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity.
                FragmentActivity requireActivity = conversationFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                ArrayList arrayList = conversationFragment.messages;
                Conversation conversation = conversationFragment.conversation;
                // A missing conversation is replaced by an empty Conversation, so the adapter
                // always receives a non-null one.
                if (conversation == null) {
                    conversation = new Conversation();
                }
                conversationFragment.messageAdapter = new MessageAdapter(requireActivity, arrayList, conversation);
                RecyclerView recyclerView = conversationFragment.messagesRecyclerView;
                if (recyclerView != null) {
                    recyclerView.setAdapter(conversationFragment.messageAdapter);
                }
                // Called last, after the new adapter is on the RecyclerView.
                conversationFragment.loadMessages();
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                run();
                return unit;
            default:
                run();
                return unit;
        }
    }

    public UpdateAdapterAction(ChatFragment conversationFragment, int type) {
        super(0);
        this.type = type;
        this.fragment = conversationFragment;
    }
}
