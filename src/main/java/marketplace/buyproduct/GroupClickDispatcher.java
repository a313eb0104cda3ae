/*
 * Forwards clicks to BookingSummary's static handlers according to the kind number set at
 * construction.
 */
package marketplace.buyproduct;

import android.view.View;

public final class GroupClickDispatcher
    implements android.view.View.OnClickListener
{

    public final int         kind;
    public final BookingSummary owner;

    public GroupClickDispatcher(BookingSummary dialog, int i)
    {
        kind = i;
        owner = dialog;
    }

    public final void onClick(View view)
    {
        // Kind 0 calls handlePrimaryClick; any other value calls handleSecondaryClick.
        switch (kind)
        {
        case 0: // '\0'
            BookingSummary.handlePrimaryClick(owner, view);
            return;
        }
        BookingSummary.handleSecondaryClick(owner, view);
    }
}
