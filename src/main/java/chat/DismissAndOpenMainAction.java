/*
 * Zero-argument action bound to a notify dialog, a conversation item and a chat fragment. When
 * invoked it dismisses the dialog and, unless the item is a group, starts the main activity with
 * an intent built to focus the home screen.
 */
package chat;

import android.content.Context;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.ui.dialog.NotifyDialog;

import kotlin.jvm.internal.Intrinsics;

import vn.fenmelio.velsaren.view.activity.MainActivity;

public final class DismissAndOpenMainAction extends Lambda implements Function0 {
    public final NotifyDialog $dialog;
    public final ConversationItem $state;
    public final ChatFragment this$0;

    public DismissAndOpenMainAction(NotifyDialog notifyDialog, ConversationItem conversationItem, ChatFragment chatFragment) {
        super(0);
        this.$dialog = notifyDialog;
        this.$state = conversationItem;
        this.this$0 = chatFragment;
    }

    @Override
    public final Object invoke() {
        this.$dialog.dismiss();
        // For a group item only the dialog is closed and no activity is started.
        if (!this.$state.isGroup) {
            MainActivity.Companion companion = MainActivity.Companion;
            Fragment fragment = this.this$0;
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            fragment.startActivity(companion.newFocusHomeIntent(requireContext, true));
        }
        return Unit.INSTANCE;
    }
}
