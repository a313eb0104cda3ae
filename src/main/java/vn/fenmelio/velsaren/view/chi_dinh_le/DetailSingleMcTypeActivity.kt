package vn.fenmelio.velsaren.view.chi_dinh_le

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** Detail screen of a single medical-check type order. */
class DetailSingleMcTypeActivity : AppCompatActivity() {
    companion object {
        /** ClickRouter case 1: the back button closes the screen. */
        @JvmStatic
        fun handleClick(activity: DetailSingleMcTypeActivity, view: View) = activity.finish()
    }
}
