/*
 * Forwards clicks to BuyProductBottomSheet's static action handlers, choosing one by the kind
 * number set at construction.
 */
package marketplace.buyproduct;

import android.view.View;

public final class ViewClickDispatcher implements View.OnClickListener
{

    public final int               kind;
    public final BuyProductBottomSheet owner;

    public ViewClickDispatcher(BuyProductBottomSheet bottomSheet, int i)
    {
        kind = i;
        owner = bottomSheet;
    }

    public final void onClick(View view)
    {
        // Kind 0 calls onPrimaryActionClick; any other value calls onSecondaryActionClick.
        switch (kind)
        {
        case 0: // '\0'
            BuyProductBottomSheet.onPrimaryActionClick(owner, view);
            return;
        }
        BuyProductBottomSheet.onSecondaryActionClick(owner, view);
    }
}
