/*
 * Routes a view click to one of two static handlers on ExamSessionAllHistoryActivity, chosen by a
 * type code fixed at construction.
 */
package examhistory;

import android.view.View;

import vn.fenmelio.velsaren.view.medical_record_v3.history.ExamSessionAllHistoryActivity;

public final class HistoryActivityClickListener implements View.OnClickListener {
    public final int type;
    public final ExamSessionAllHistoryActivity activity;

    public HistoryActivityClickListener(ExamSessionAllHistoryActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 calls onBackClick; every other value calls onFilterClick.
        switch (type) {
            case 0:
                ExamSessionAllHistoryActivity.onBackClick(activity, v);
                return;
            default:
                ExamSessionAllHistoryActivity.onFilterClick(activity, v);
                return;
        }
    }
}
