package vn.fenmelio.velsaren.view.medical_record_v3

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** Examination session of a customer's medical record. */
class ExaminationSessionActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context, customerId: Long, sessionId: Long? = null,
            medicalRecordId: Long = -1L, isRead: Boolean = false
        ) {
            context.startActivity(
                Intent(context, ExaminationSessionActivity::class.java)
                    .putExtra("customerId", customerId)
                    .putExtra("sessionId", sessionId ?: -1L)
                    .putExtra("medicalRecordId", medicalRecordId)
                    .putExtra("isRead", isRead)
            )
        }

        /** For callers holding the customer id as Int (UserPreferences.getCustomerId). */
        @JvmStatic
        fun start(context: Context, customerId: Int, sessionId: Long?) =
            start(context, customerId.toLong(), sessionId)

        @JvmStatic
        fun open(context: Context, customerId: Long, medicalRecordId: Long) =
            start(context, customerId, medicalRecordId = medicalRecordId)

        /** A session row's own click (app.payment5.ClickDispatcher 13): swallowed, so it does not reach the list behind. */
        @JvmStatic
        fun onSessionViewClick(view: android.view.View) {
        }

        /** app.deleteaccount.ValueCallbackDispatcher's default kind; no caller builds that kind, so nothing arrives here. */
        @JvmStatic
        fun onValueReceived(activity: ExaminationSessionActivity, items: java.util.ArrayList<*>, position: Int?) {
        }
    }
}
