/*
 * Inflates item_payment_history and caches its five text views once in the constructor. Each bind
 * copies a PaymentHistory's text and colours into those views. The click listener is replaced on
 * every bind, so it always reports the row currently bound.
 */
package app.payment3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import listener.OnItemClickListener;
import vn.fenmelio.velsaren.ai.R;

/** One transaction row of the payment history; a click hands its position and row to the listener. */
public final class PaymentItemHolder extends PaymentViewHolder {
    private final OnItemClickListener listener;
    private final TextView activityView;
    private final TextView locationView;
    private final TextView dateView;
    private final TextView amountView;
    private final TextView statusView;

    public PaymentItemHolder(ViewGroup viewGroup, OnItemClickListener onItemClickListener) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView attaches
        // the view itself.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_payment_history, viewGroup, false));
        this.listener = onItemClickListener;
        this.activityView = (TextView) itemView.findViewById(R.id.tvActivity);
        this.locationView = (TextView) itemView.findViewById(R.id.tvLocation);
        this.dateView = (TextView) itemView.findViewById(R.id.tvDate);
        this.amountView = (TextView) itemView.findViewById(R.id.tvAmount);
        this.statusView = (TextView) itemView.findViewById(R.id.tvStatus);
    }

    @Override
    public void bind(PaymentHistory paymentHistory) {
        activityView.setText(paymentHistory.getActivity());
        locationView.setText(paymentHistory.getLocation());
        dateView.setText(paymentHistory.getDate());
        amountView.setText(paymentHistory.getAmount());
        // getAmountColor and getStatusColor must return colour resource ids, resolved here against
        // the row's context; a raw ARGB value would fail the lookup.
        amountView.setTextColor(ContextCompat.getColor(itemView.getContext(), paymentHistory.getAmountColor()));
        statusView.setText(paymentHistory.getStatus());
        statusView.setTextColor(ContextCompat.getColor(itemView.getContext(), paymentHistory.getStatusColor()));
        // The position is read at click time, so it reflects moves since binding, and it is
        // NO_POSITION (-1) once the row has been removed.
        itemView.setOnClickListener(v -> listener.onItemClick(getBindingAdapterPosition(), paymentHistory));
    }
}
