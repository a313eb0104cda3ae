/*
 * Shows month headers and transactions as one flat RecyclerView list, telling them apart by id -1,
 * and reports row clicks with their position to the supplied listener.
 */
package app.payment3;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;

public final class PaymentHistoryAdapter extends RecyclerView.Adapter {
    private final OnItemClickListener listener;
    private final ArrayList<PaymentHistory> items = new ArrayList<>();

    public PaymentHistoryAdapter(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public void bindItem(PaymentViewHolder paymentViewHolder, int i) {
        Object obj = this.items.get(i);
        paymentViewHolder.bind((PaymentHistory) obj);
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View type 0 gets a header holder; any other type gets an item holder wired to the
        // listener.
        return i == 0 ? new PaymentHistoryHeaderHolder(viewGroup) : new PaymentItemHolder(viewGroup, this.listener);
    }

    /** Header rows (id -1) use view type 0, transactions view type 1. */
    @Override
    public int getItemViewType(int i) {
        Object obj = this.items.get(i);
        return ((PaymentHistory) obj).getId() == -1 ? 0 : 1;
    }

    public final void load(List<PaymentHistory> list) {
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // stay unseen until the next load.
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    /** Row click in static form (pin.ClickDispatcher 16): hands the row and its position to the listener. */
    public static void onPaymentClick(PaymentHistoryAdapter adapter, PaymentHistory item, android.view.View view) {
        // indexOf uses equals, so of two equal rows the first position is reported, and a row no
        // longer listed gives -1.
        adapter.listener.onItemClick(adapter.items.indexOf(item), item);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /** Walks back from the given position to the nearest header and returns its month index, or -1. */
    public final int getHeaderIndex(int i) {
        if (i == 1) {
            return 0;
        }
        // Scans upward from the row above i, never i itself. Example: rows [header 0, tx, tx,
        // header 1, tx]: i=4 finds row 3 and returns 1; i=0 returns -1 at once.
        int i2 = i - 1;
        if (i2 > -1) {
            while (true) {
                int i3 = i2 - 1;
                if (this.items.get(i2).getId() == -1) {
                    return this.items.get(i2).getActualIndex();
                }
                if (-1 >= i3) {
                    break;
                }
                i2 = i3;
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((PaymentViewHolder) holder, i);
    }
}
