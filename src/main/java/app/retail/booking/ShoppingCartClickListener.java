/*
 * Routes clicks inside a TransferOrderDialog to one of two static handlers, chosen by the action
 * id fixed at construction.
 */
package app.retail.booking;

import android.view.View;

import vn.fenmelio.velsaren.view.retail.shopping_cart.book_order_product.TransferOrderDialog;

public final class ShoppingCartClickListener implements View.OnClickListener {
    public final int actionId;
    public final TransferOrderDialog dialog;

    public ShoppingCartClickListener(TransferOrderDialog transferOrderDialog, int i) {
        this.actionId = i;
        this.dialog = transferOrderDialog;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 calls dispatchCancel; any other id calls dispatchConfirm.
        switch (this.actionId) {
            case 0:
                TransferOrderDialog.dispatchCancel(this.dialog, view);
                return;
            default:
                TransferOrderDialog.dispatchConfirm(this.dialog, view);
                return;
        }
    }
}
