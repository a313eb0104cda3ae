/*
 * Routes a click to one of three static handlers on CancelReasonDialog, chosen by the kind set at
 * construction.
 */
package app.cancel.dialog;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener
{
    public final int kind;
    public final CancelReasonDialog owner;

    public DialogClickListener(CancelReasonDialog owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }


    /**
     * Kind 0 closes, kind 1 starts validation, and any other value (2 in initView) dismisses, so
     * kind 0 and the default have the same effect.
     */
    public final void onClick(View view)
    {
        int kind = this.kind;
        CancelReasonDialog owner = this.owner;
        switch (kind)
        {
        case 0:
            CancelReasonDialog.onCloseClick(owner, view);
            return;
        case 1:
            CancelReasonDialog.onConfirmClick(owner, view);
            return;
        default:
            CancelReasonDialog.onDismissClick(owner, view);
            break;
        }//end switch

    }//end method onClick
}//end class DialogClickListener
