package vn.fenmelio.velsaren.view.private_client

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** Doctors offered to a private client by a promotion. */
class DoctorForPrivateClientActivity : AppCompatActivity() {

    companion object {
        /** IndexedCallback entry point: hands the loaded value to its callback. */
        @JvmStatic fun forwardDoctorListResult(callback: Function1<Any?, Any?>, value: Any?) { callback(value) }

        @JvmStatic
        fun newIntent(context: Context, id: Int, keySearch: String?): Intent =
            Intent(context, DoctorForPrivateClientActivity::class.java)
                .putExtra("id", id)
                .putExtra("key_search", keySearch)
    }
}
