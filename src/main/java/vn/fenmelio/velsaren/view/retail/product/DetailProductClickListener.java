/*
 * Routes a click to one of two handlers, chosen by a mode fixed at construction. Mode 0 goes to
 * CartClickHandler.handle and any other value goes to DetailProductActivity.handleClick; both
 * receive the stored activity, cart item and clicked view.
 */
package vn.fenmelio.velsaren.view.retail.product;

import android.view.View;

import binding.CartItem;

public final class DetailProductClickListener implements View.OnClickListener {
    public final int mode;
    public final DetailProductActivity activity;
    public final CartItem cartItem;

    public DetailProductClickListener(DetailProductActivity activity, CartItem cartItem, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.cartItem = cartItem;
    }

    @Override
    public final void onClick(View view) {
        // The mode is final, so one listener always takes the same branch; for example, 1 and -1
        // both reach handleClick.
        switch (this.mode) {
            case 0 -> CartClickHandler.handle(this.activity, this.cartItem, view);
            default -> DetailProductActivity.handleClick(this.activity, this.cartItem, view);
        }
    }
}
