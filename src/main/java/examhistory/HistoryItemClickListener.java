/*
 * Forwards a click on a history row or one of its buttons to HistoryAdapter's static dispatch
 * methods. It carries the adapter and view holder given at creation, and picks the method by a
 * type code.
 */
package examhistory;

import android.view.View;

public final class HistoryItemClickListener implements View.OnClickListener {
    public final int type;
    public final HistoryAdapter adapter;
    public final HistoryAdapter.HistoryViewHolder holder;

    public HistoryItemClickListener(HistoryAdapter adapter, HistoryAdapter.HistoryViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        // Type 0 is the row, 1 the examination button, and any other value the prescription
        // button, matching the codes HistoryAdapter.onCreateViewHolder assigns.
        switch (type) {
            case 0:
                HistoryAdapter.dispatchItemClick(adapter, holder, it);
                return;
            case 1:
                HistoryAdapter.dispatchExaminationClick(adapter, holder, it);
                return;
            default:
                HistoryAdapter.dispatchPrescriptionClick(adapter, holder, it);
                return;
        }
    }
}
