/*
 * Forwards clicks to ConfirmBookingDialog's static methods, choosing one by the kind number set at
 * construction.
 */
package app.pharmacy.dialog;

import android.view.View;

public final class OrderDialogClickDispatcher implements View.OnClickListener
{

    public final int               kind;
    public final ConfirmBookingDialog owner;

    public OrderDialogClickDispatcher(ConfirmBookingDialog dialog, int i)
    {
        kind = i;
        owner = dialog;
    }

    public final void onClick(View view)
    {
        // Kind 0 calls forwardDismissClick. Any other value, not only 1, calls
        // forwardConfirmClick.
        switch (kind)
        {
        case 0: // '\0'
            ConfirmBookingDialog.forwardDismissClick(owner, view);
            return;
        }
        ConfirmBookingDialog.forwardConfirmClick(owner, view);
    }
}
