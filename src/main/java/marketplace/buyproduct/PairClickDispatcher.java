/*
 * Forwards clicks for one booking item binding to BookingSummary's static item handlers, passing
 * the binding together with the summary.
 */
package marketplace.buyproduct;

import android.view.View;

import binding.BookingItemBinding;

public final class PairClickDispatcher
    implements android.view.View.OnClickListener
{

    public final int kind;
    public final BookingItemBinding action;
    public final BookingSummary owner;

    /**
     * Argument order sets the kind: binding first gives kind 0 and summary first gives kind 1.
     * Swapping the arguments therefore changes which handler runs.
     */
    public PairClickDispatcher(BookingItemBinding action, BookingSummary dialog)
    {
        kind = 0;
        this.action = action;
        owner = dialog;
    }

    public PairClickDispatcher(BookingSummary dialog, BookingItemBinding action)
    {
        kind = 1;
        owner = dialog;
        this.action = action;
    }

    public final void onClick(View view)
    {
        // Kind 0 calls handleItemPrimaryClick; kind 1 calls handleItemSecondaryClick.
        switch (kind)
        {
        case 0: // '\0'
            BookingSummary.handleItemPrimaryClick(action, owner, view);
            return;
        }
        BookingSummary.handleItemSecondaryClick(action, owner, view);
    }
}
