package vn.fenmelio.velsaren.view.private_custom_service

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** Detail of a private custom service. */
class PrivateCustomServiceDetailActivity : AppCompatActivity() {

    companion object {
        /** IndexedCallback entry point: hands the loaded value to its callback. */
        @JvmStatic fun forwardServiceDetailResult(callback: Function1<Any?, Any?>, value: Any?) { callback(value) }

        @JvmStatic
        fun newIntent(context: Context, id: Long): Intent =
            Intent(context, PrivateCustomServiceDetailActivity::class.java).putExtra("id", id)
    }
}
