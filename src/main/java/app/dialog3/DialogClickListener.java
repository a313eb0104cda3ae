/*
 * Routes a click to one of three static handlers on UseServiceDialog, picking the handler by the
 * kind number fixed at construction.
 */
package app.dialog3;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {

    public final int kind;
    
    public final UseServiceDialog dialog;

    public DialogClickListener(UseServiceDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int k = this.kind;
        UseServiceDialog d = this.dialog;
        // Kind 0 goes to the parent handler and 1 to the OK handler; any other value, such as the
        // 2 used for the close image, goes to the close-image handler.
        switch (k) {
            case 0:
                UseServiceDialog.onParentClicked(d, view);
                return;
            case 1:
                UseServiceDialog.onOkClicked(d, view);
                return;
            default:
                UseServiceDialog.onImageCloseClicked(d, view);
                return;
        }
    }
}
