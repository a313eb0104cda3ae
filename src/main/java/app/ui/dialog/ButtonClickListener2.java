/*
 * Dispatches clicks for a ConfirmDialogFragment by an integer code fixed at construction, calling
 * the matching static handler on that dialog. Codes 0, 1 and 2 each have their own handler. Any
 * other value, including negatives, falls to the default handler.
 */
package app.ui.dialog;

import android.view.View;

public final class ButtonClickListener2 implements View.OnClickListener {
    public final int clickType;
    public final ConfirmDialogFragment owner;

    public ButtonClickListener2(ConfirmDialogFragment confirmDialogFragment, int clickType) {
        this.clickType = clickType;
        this.owner = confirmDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int clickType = this.clickType;
        ConfirmDialogFragment confirmDialogFragment = this.owner;
        switch (clickType) {
            case 0:
                ConfirmDialogFragment.onFirstButtonClick(confirmDialogFragment, view);
                return;
            case 1:
                ConfirmDialogFragment.onSecondButtonClick(confirmDialogFragment, view);
                return;
            case 2:
                ConfirmDialogFragment.onThirdButtonClick(confirmDialogFragment, view);
                return;
            // Values above 2 share this branch, so a fourth distinct button needs its own case.
            default:
                ConfirmDialogFragment.onDefaultButtonClick(confirmDialogFragment, view);
                return;
        }
    }
}
