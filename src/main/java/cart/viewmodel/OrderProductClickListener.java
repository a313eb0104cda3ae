/*
 * Forwards a click on an OrderProductFragment control to its static back handler or book handler,
 * chosen by the kind fixed at construction.
 */
package cart.viewmodel;

import android.view.View;

import vn.fenmelio.velsaren.view.retail.shopping_cart.OrderProductFragment;

public final class OrderProductClickListener implements View.OnClickListener {
    public final int kind;
    public final OrderProductFragment fragment;

    public OrderProductClickListener(OrderProductFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        OrderProductFragment fragment = this.fragment;
        switch (i) {
            case 0:
                OrderProductFragment.dispatchBackClick(fragment, view);
                return;
            // Any kind other than 0 is treated as the book action.
            default:
                OrderProductFragment.dispatchBookClick(fragment, view);
                return;
        }
    }
}
