/*
 * Routes clicks from the two buttons of CancelOrdersDialog to its static handlers, chosen by the
 * kind number fixed at construction.
 */
package app.pharmacy.dialog;

import android.view.View;

public final class CancelDialogClickDispatcher implements View.OnClickListener
{

    public final int               kind;
    public final CancelOrdersDialog owner;

    public CancelDialogClickDispatcher(CancelOrdersDialog dialog, int i)
    {
        kind = i;
        owner = dialog;
    }

    public final void onClick(View view)
    {
        // Kind 0 closes the dialog through handleBackClick. Any other value falls through to
        // handleConfirmClick, which asks the adapter to validate the chosen reason.
        switch (kind)
        {
        case 0: // '\0'
            CancelOrdersDialog.handleBackClick(owner, view);
            return;
        }
        CancelOrdersDialog.handleConfirmClick(owner, view);
    }
}
