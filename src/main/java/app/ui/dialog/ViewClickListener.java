/*
 * Forwards a view click to WarningDialogFragment, choosing its close or confirm handler by kind.
 */
package app.ui.dialog;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final WarningDialogFragment owner;

    public ViewClickListener(WarningDialogFragment owner, int type) {
        this.kind = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 closes; every other value confirms.
        switch(this.kind){
            case 0:
                WarningDialogFragment.dispatchCloseClick(this.owner, v);
                break;
            default:
                WarningDialogFragment.dispatchConfirmClick(this.owner, v);
        }
    }
}
