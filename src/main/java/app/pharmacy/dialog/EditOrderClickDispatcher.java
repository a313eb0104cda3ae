/*
 * Routes clicks to ConfirmEditOrderDialog's static handlers according to the kind number fixed at
 * construction.
 */
package app.pharmacy.dialog;

import android.view.View;

public final class EditOrderClickDispatcher implements View.OnClickListener
{

    public final int                 kind;
    public final ConfirmEditOrderDialog owner;

    public EditOrderClickDispatcher(ConfirmEditOrderDialog dialog, int i)
    {
        kind = i;
        owner = dialog;
    }

    public final void onClick(View view)
    {
        // Kind 0 runs handleConfirmClick, which dismisses and notifies the listener. Any other
        // value runs handleDismissClick, which only dismisses.
        switch (kind)
        {
        case 0: // '\0'
            ConfirmEditOrderDialog.handleConfirmClick(owner, view);
            return;
        }
        ConfirmEditOrderDialog.handleDismissClick(owner, view);
    }
}
