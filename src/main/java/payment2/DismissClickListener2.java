/*
 * A click listener that dismisses the captured ClosableDialogFragment on every click, whatever
 * mode it was built with.
 */
package payment2;

import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
    public final int $mode;
    public final ClosableDialogFragment $this_setupDismissClickListener;

    public DismissClickListener2(ClosableDialogFragment dialogFragment, int i) {
        this.$mode = i;
        this.$this_setupDismissClickListener = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Both branches are identical, so unknown mode values also dismiss the dialog.
        switch (this.$mode) {
            case 0:
                this.$this_setupDismissClickListener.dismiss();
                return;
            default:
                this.$this_setupDismissClickListener.dismiss();
                return;
        }
    }
}
