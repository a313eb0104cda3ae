package vn.fenmelio.velsaren.view.medical_record_v3.history;

import androidx.appcompat.app.AppCompatActivity;

/** Every examination session of the user (opened by examhistory.ExamSessionIntentContract). */
public final class ExamSessionAllHistoryActivity extends AppCompatActivity {

    /** Pull-to-refresh of the history (app.appointment.ActionDispatcher 14): the screen is built again. */
    public static void onRefreshRequested(ExamSessionAllHistoryActivity activity) {
        activity.recreate();
    }
}
