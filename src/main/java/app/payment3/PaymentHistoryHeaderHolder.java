/*
 * Inflates the month header row and shows the row's date text, which for header rows holds the
 * month label.
 */
package app.payment3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import vn.fenmelio.velsaren.ai.R;

public final class PaymentHistoryHeaderHolder extends PaymentViewHolder {
    private final TextView headerView;

    public PaymentHistoryHeaderHolder(ViewGroup viewGroup) {
        this(inflateHeader(viewGroup));
    }

    public PaymentHistoryHeaderHolder(View view) {
        super(view);
        this.headerView = (TextView) view.findViewById(R.id.tvHeader);
    }

    private static View inflateHeader(ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout parameters.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_payment_history_header, viewGroup, false);
        return inflate;
    }

    @Override
    public void bind(PaymentHistory paymentHistory) {
        this.headerView.setText(paymentHistory.getDate());
    }
}
