package vn.fenmelio.velsaren.view.private_client

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.home.ScreenNameNavigator
import brivevel.check.ActivityResultData

/** Doctors offered to a private client by a promotion. */
class DoctorForPrivateClientActivity : AppCompatActivity() {

    companion object {
        /** IndexedCallback entry point: hands the loaded value to its callback. */
        @JvmStatic fun forwardDoctorListResult(callback: Function1<Any?, Any?>, value: Any?) { callback(value) }

        /** The BriveVel check's answer (app.appointment.ActionDispatcher 24), as the other screens route it. */
        @JvmStatic
        fun handleActivityResult(activity: DoctorForPrivateClientActivity, result: ActivityResultData) =
            ScreenNameNavigator(activity).navigateBriveVel(result)

        @JvmStatic
        fun newIntent(context: Context, id: Int, keySearch: String?): Intent =
            Intent(context, DoctorForPrivateClientActivity::class.java)
                .putExtra("id", id)
                .putExtra("key_search", keySearch)
    }
}
