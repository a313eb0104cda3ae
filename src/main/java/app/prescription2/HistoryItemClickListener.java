/*
 * Sends clicks from the order request screen to one of four static handlers on
 * OrderRequestFragment, chosen by the code stored at construction; the code selects an action and
 * is not a list index.
 */
package app.prescription2;

import android.view.View;

import vn.fenmelio.velsaren.view.pharmacy.history.OrderRequestFragment;

public final class HistoryItemClickListener implements View.OnClickListener {
    public final int position;
    public final OrderRequestFragment historyAdapter;

    public HistoryItemClickListener(OrderRequestFragment historyAdapter, int position) {
        this.position = position;
        this.historyAdapter = historyAdapter;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        OrderRequestFragment fragment = this.historyAdapter;
        // Codes 0 to 2 pick store info, call and rebook; any other value, including negatives,
        // opens the delivery handler.
        switch (position) {
            case 0:
                OrderRequestFragment.onStoreInfoClick(fragment, view);
                return;
            case 1:
                OrderRequestFragment.onCallClick(fragment, view);
                return;
            case 2:
                OrderRequestFragment.onRebookClick(fragment, view);
                return;
            default:
                OrderRequestFragment.onDeliveryButtonClick(fragment, view);
                return;
        }
    }
}
