/*
 * When the dialog appears, runs ChatFragment's animateDialogReveal on the dialog's root view with
 * true and no completion callback.
 */
package chat;

import android.content.DialogInterface;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final ChatFragment chatFragment;
    public final View dialogView;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = ChatFragment.DEFAULT_VALUE;
        ChatFragment this$0 = this.chatFragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        View dialogView = this.dialogView;
        Intrinsics.checkNotNullExpressionValue(dialogView, "dialogView");
        // Doing this in onShow starts the animation only once the dialog is actually displayed.
        this$0.animateDialogReveal(dialogView, true, null);
    }

    public DialogShowListener(ChatFragment fragment, View view) {
        super();
        this.chatFragment = fragment;
        this.dialogView = view;
    }
}
