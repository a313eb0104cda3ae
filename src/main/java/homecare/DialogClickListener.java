/*
 * Keeps one ActionDialogFragment and a fixed action index from construction and, on each click,
 * passes the clicked view to one of three static forwarding methods on that fragment.
 */
package homecare;

import android.view.View;

// Routes a click to the dialog handler selected by the action index.
public final class DialogClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final ActionDialogFragment fragment;

    public DialogClickListener(ActionDialogFragment actionDialogFragment, int i) {
        this.action = i;
        this.fragment = actionDialogFragment;
    }

    public final void onClick(View view) {
        int i = this.action;
        ActionDialogFragment actionDialogFragment = this.fragment;
        switch (i) {
            case 0:
                ActionDialogFragment.forwardPay(actionDialogFragment, view);
                return;
            case 1:
                ActionDialogFragment.forwardReceived(actionDialogFragment, view);
                return;
            // Any index other than 0 or 1, negative ones included, lands here.
            default:
                ActionDialogFragment.forwardThanks(actionDialogFragment, view);
                return;
        }
    }
}
