package vn.fenmelio.velsaren.view.medicalrecord

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** Medical records of the user's dependents; "memberId" preselects one (-1: none). */
class DependentMedicalRecordActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) = open(context, -1)

        @JvmStatic
        fun open(context: Context, memberId: Int) {
            context.startActivity(
                Intent(context, DependentMedicalRecordActivity::class.java).putExtra("memberId", memberId)
            )
        }
    }
}
