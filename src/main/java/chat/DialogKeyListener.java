/*
 * Intercepts the back key while the fragment's dialog is open. Instead of letting the system
 * dismiss the dialog, it runs the fragment's reveal animation in its closing direction.
 */
package chat;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
	public final ChatFragment fragment;
	public final View dialogView;

	public DialogKeyListener(ChatFragment chatFragment, View view) {
		this.fragment = chatFragment;
		this.dialogView = view;
	}

	@Override
	public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
		Intrinsics.checkNotNullParameter(dialogInterface, "d");
		Intrinsics.checkNotNullParameter(keyEvent, "event");
		// Key code 4 is Android's KEYCODE_BACK; returning true consumes it, and every other key
		// falls through.
		if (i == 4) {
			View view = dialogView;
			Intrinsics.checkNotNullExpressionValue(view, "dialogView");
			ChatFragment fragment = this.fragment;
			fragment.animateDialogReveal(view, false, fragment.dialog);
			return true;
		}
		return false;
	}
}
