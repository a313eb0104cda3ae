/*
 * Click handler for the payment dialog whose action is fixed by mode at construction: mode 0 hides
 * the soft keyboard of the dialog's activity, and any other mode dismisses the dialog.
 */
package payment2;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.animation.parse.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener{
    public final int mode;
    public final PaymentDialogFragment owner;

    public DismissClickListener(PaymentDialogFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PaymentDialogFragment fragment = this.owner;
                // requireActivity throws when the fragment is not attached to an activity, so a
                // click after detachment fails here instead of reaching the keyboard call.
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                KeyboardUtils.hideKeyboard(activity);
                break;
            default:
                this.owner.dismiss();
                break;
        }
    }
}
