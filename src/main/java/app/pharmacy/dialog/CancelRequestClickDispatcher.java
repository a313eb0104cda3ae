/*
 * Routes clicks from ConfirmCancelRequestDialog's buttons to its static handlers by the kind
 * number fixed at construction.
 */
package app.pharmacy.dialog;

import android.view.View;

public final class CancelRequestClickDispatcher implements View.OnClickListener
{

    public final int                    kind;
    public final ConfirmCancelRequestDialog owner;

    public CancelRequestClickDispatcher(ConfirmCancelRequestDialog dialog, int i)
    {
        kind = i;
        owner = dialog;
    }

    public final void onClick(View view)
    {
        // Kind 0 closes the sheet. Any other value runs handleCancelRequestClick, which notifies
        // the listener.
        switch (kind)
        {
        case 0: // '\0'
            ConfirmCancelRequestDialog.handleCloseClick(owner, view);
            return;
        }
        ConfirmCancelRequestDialog.handleCancelRequestClick(owner, view);
    }
}
