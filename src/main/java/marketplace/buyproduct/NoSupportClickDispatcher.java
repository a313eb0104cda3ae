/*
 * Routes clicks from ProductPriceDialog's buttons to its static handlers by the kind number fixed
 * at construction.
 */
package marketplace.buyproduct;

import android.view.View;

public final class NoSupportClickDispatcher
    implements android.view.View.OnClickListener
{

    public final int             kind;
    public final ProductPriceDialog owner;

    public NoSupportClickDispatcher(ProductPriceDialog dialog, int i)
    {
        kind = i;
        owner = dialog;
    }

    public final void onClick(View view)
    {
        // Kind 0 only dismisses, through handleBackClick. Any other value dismisses and notifies
        // the listener, through handleConfirmClick.
        switch (kind)
        {
        case 0: // '\0'
            ProductPriceDialog.handleBackClick(owner, view);
            return;
        }
        ProductPriceDialog.handleConfirmClick(owner, view);
    }
}
