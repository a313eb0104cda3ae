package vn.fenmelio.velsaren.view.brivevel.after

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** Screen after a BriveVel request was submitted; "id" is its invoice id. */
class BriveVelAfterSubmitActivity : AppCompatActivity() {

    companion object {
        /** Entry point of app.booking.DispatchConsumer (case 21). */
        @JvmStatic
        fun invokeCallback(callback: (Any?) -> Any?, value: Any?) {
            callback(value)
        }

        /** A launched screen's result code (app.appointment.ActionDispatcher 5): on RESULT_OK the screen is built again. */
        @JvmStatic
        fun handleActivityResult(activity: BriveVelAfterSubmitActivity, resultCode: Int?) {
            if (resultCode == Activity.RESULT_OK) activity.recreate()
        }

        @JvmStatic
        fun newIntent(context: Context, id: Long): Intent =
            Intent(context, BriveVelAfterSubmitActivity::class.java).putExtra("id", id)
    }
}
