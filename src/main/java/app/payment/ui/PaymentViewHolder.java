/*
 * Abstract base that passes a ViewGroup item view to RecyclerView.ViewHolder, so subclasses must
 * supply a ViewGroup as the root.
 */
package app.payment.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PaymentViewHolder extends RecyclerView.ViewHolder {
    public PaymentViewHolder(ViewGroup view) {
        super(view);
    }
}
