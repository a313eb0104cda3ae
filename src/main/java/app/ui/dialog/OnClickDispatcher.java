/*
 * Sends a click on a MissedCallDialog button to one of its two handlers by a fixed action code: 0
 * calls the close handler, and any other value calls onDorviNorClick.
 */
package app.ui.dialog;

import android.view.View;

public final class OnClickDispatcher implements View.OnClickListener {
    public final int action;
    public final MissedCallDialog owner;

    public OnClickDispatcher(MissedCallDialog missedCallDialog, int action) {
        this.action = action;
        this.owner = missedCallDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MissedCallDialog missedCallDialog = this.owner;
        switch (action) {
            case 0:
                MissedCallDialog.onCloseClick$lambda$2(missedCallDialog, view);
                return;
            // Every nonzero code ends up here.
            default:
                MissedCallDialog.onDorviNorClick$lambda$1(missedCallDialog, view);
                return;
        }
    }
}
