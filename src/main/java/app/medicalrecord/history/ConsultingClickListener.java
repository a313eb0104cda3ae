/*
 * Routes a tap on one of a history row's buttons to ConsultingViewHolder's prescription or
 * examination dispatch, chosen by the type fixed at construction.
 */
package app.medicalrecord.history;

import android.view.View;

import vn.fenmelio.velsaren.model.response.HistoryMedicalRecordItemModel;

public final class ConsultingClickListener implements View.OnClickListener {

    // 0 opens the prescription, any other value the examination
    public final int type;

    public final OnItemActionListener callback;

    public final HistoryMedicalRecordItemModel item;

    public ConsultingClickListener(OnItemActionListener callback, HistoryMedicalRecordItemModel item, int type) {
        this.type = type;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Any type other than 0 reaches the examination branch, so the test button's value of 1
        // works as would any other non-zero value.
        switch (type) {
            case 0:
                ConsultingViewHolder.dispatchPrescriptionClick(callback, item, view);
                return;
            default:
                ConsultingViewHolder.dispatchExaminationClick(callback, item, view);
                return;
        }
    }
}
