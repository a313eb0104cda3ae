/*
 * Routes a click on a wallet payment row to one of the adapter's two item callbacks, chosen by
 * kind. Both branches look up the callback on the adapter when the click happens. Callbacks
 * assigned after the views were created still fire, and a null callback makes the click do
 * nothing.
 */
package app.payment.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * 0 selects onItemClick; any other value selects onLogoClick, which the adapter uses with 1
     * for the warning icon.
     */
    public final int kind;
    public final PaymentMethodAdapter adapter;
    public final PaymentMethodViewHolder holder;

    public ItemClickListener(PaymentMethodAdapter paymentMethodAdapter, PaymentMethodViewHolder paymentMethodViewHolder, int i) {
        this.kind = i;
        this.adapter = paymentMethodAdapter;
        this.holder = paymentMethodViewHolder;
        return;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PaymentMethodAdapter paymentMethodAdapter = this.adapter;
                PaymentMethodViewHolder holder = this.holder;
                Function1 onItemClick = paymentMethodAdapter.onItemClick;
                if (onItemClick != null && holder.getAbsoluteAdapterPosition() != -1) {
                    // The position is read at click time, so one listener stays correct across
                    // list updates. A holder no longer in the adapter yields -1, and the click
                    // is then ignored.
                    onItemClick.invoke(paymentMethodAdapter.getCurrentList().get(holder.getAbsoluteAdapterPosition()));
                }
                return;
            // This branch runs the same position guard and list lookup as case 0, against the logo
            // callback.
            default:
                PaymentMethodAdapter paymentMethodAdapter2 = this.adapter;
                PaymentMethodViewHolder holder2 = this.holder;
                Function1 onLogoClick = paymentMethodAdapter2.onLogoClick;
                if (onLogoClick != null && holder2.getAbsoluteAdapterPosition() != -1) {
                    onLogoClick.invoke(paymentMethodAdapter2.getCurrentList().get(holder2.getAbsoluteAdapterPosition()));
                }
                return;
        }
    }
}
