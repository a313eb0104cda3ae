package vn.fenmelio.velsaren.view.medical_record_v3

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** Detail of one examination session. */
class DetailExamSessionActivity : AppCompatActivity() {
    companion object {
        /** MultiClickListener: the back button closes the screen. */
        @JvmStatic
        fun onExamSessionViewClick(activity: DetailExamSessionActivity, view: View) = activity.finish()

        /** Pull-to-refresh (app.appointment.ActionDispatcher 13): the screen is built again. */
        @JvmStatic
        fun onRefreshRequested(activity: DetailExamSessionActivity) = activity.recreate()
    }
}
