/*
 * Common base for payment list holders: keeps the row view and requires each subclass to fill it
 * from one PaymentHistory in bind.
 */
package app.payment3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PaymentViewHolder extends RecyclerView.ViewHolder {
    private final View containerView;

    public abstract void bind(PaymentHistory paymentHistory);

    public PaymentViewHolder(View view) {
        super(view);
        this.containerView = view;
    }
}
