/*
 * Routes a view click to one of two static NotReachableDialog handlers chosen by the action code
 * fixed at construction: 0 calls the hotline, and any other value closes the dialog.
 */
package app.ui.dialog;

import android.view.View;

public final class DialogClickListener3 implements View.OnClickListener {
    public final int action;
    public final NotReachableDialog dialog;

    public DialogClickListener3(NotReachableDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        switch (action) {
            case 0: NotReachableDialog.onCallHotlineClick(dialog, view);
                return;
            default: NotReachableDialog.onCloseClick(dialog, view);
                return;
        }
    }
}
