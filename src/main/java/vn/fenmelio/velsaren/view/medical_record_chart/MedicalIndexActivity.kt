package vn.fenmelio.velsaren.view.medical_record_chart

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** Chart of one medical index over time. */
class MedicalIndexActivity : AppCompatActivity() {
    companion object {
        /** MultiClickListener: the back button closes the screen. */
        @JvmStatic
        fun onMedicalIndexViewClick(activity: MedicalIndexActivity, view: View) = activity.finish()
    }
}
