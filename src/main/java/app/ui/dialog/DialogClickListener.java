/*
 * Sends clicks from a DialogActions view to its static handlers. Id 0 calls onCloseClick and any
 * other id calls onCopyClick, so one listener class serves both buttons.
 */
package app.ui.dialog;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {

    public final int id;
    public final DialogActions owner;

    public DialogClickListener(DialogActions dialogActions, int id) {
        this.id = id;
        this.owner = dialogActions;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                DialogActions.onCloseClick(this.owner, view);
                return;
            default:
                DialogActions.onCopyClick(this.owner, view);
                return;
        }
    }
}
