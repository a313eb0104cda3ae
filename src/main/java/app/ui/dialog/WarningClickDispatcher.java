/*
 * Routes a click to one of DeleteAccountWarningDialog's three static bridges by a fixed action
 * code: 0 closes, 1 runs the primary action, and anything else runs the secondary action.
 */
package app.ui.dialog;

import android.view.View;

public final class WarningClickDispatcher implements View.OnClickListener {

    /**
     * Fixed per instance; setEvent builds one dispatcher per view with codes 0, 1 and 2.
     */
    public final int action;
    public final DeleteAccountWarningDialog handler;

    public WarningClickDispatcher(DeleteAccountWarningDialog handler, int action) {
        this.action = action;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        // Every value other than 0 and 1 takes the default branch, so code 2 and any unexpected
        // code behave the same.
        switch (action) {
            case 0:
                DeleteAccountWarningDialog.dispatchClose(handler, view);
                break;
            case 1:
                DeleteAccountWarningDialog.dispatchPrimary(handler, view);
                break;
            default:
                DeleteAccountWarningDialog.dispatchSecondary(handler, view);
                break;
        }
    }

}
