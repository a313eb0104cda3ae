/*
 * Click listener for an appointment history row that keeps the adapter and holder from bind time
 * and forwards each click, with the clicked view, to a static handler of
 * AppointmentHistoryAdapter.
 */
package app.adapter2;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final AppointmentHistoryAdapter adapter;
    public final AppointmentHistoryAdapter.AppointmentViewHolder holder;
    public final int mode;

    /**
     * Argument order picks the handler: this adapter-first constructor sets mode 0, routed to
     * onItemViewClick, while the holder-first constructor sets mode 1, routed to onRatingClick.
     */
    public ActionClickListener(AppointmentHistoryAdapter adapter, AppointmentHistoryAdapter.AppointmentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
        this.mode = 0;
    }

    public ActionClickListener(AppointmentHistoryAdapter.AppointmentViewHolder holder, AppointmentHistoryAdapter adapter) {
        this.adapter = adapter;
        this.holder = holder;
        this.mode = 1;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            AppointmentHistoryAdapter.onItemViewClick(holder, adapter, view);
            return;
        }
        AppointmentHistoryAdapter.onRatingClick(holder, adapter, view);
    }
}
