/*
 * A screen whose companion exposes a static back handler, so a click router can finish it without
 * an instance method.
 */
package vn.fenmelio.velsaren.view.history.history_vaccination

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** Vaccination history screen (its view model is zenravo.bindings.ZenraVoViewModel). */
class ZenraVoActivity : AppCompatActivity() {
    companion object {
        /** ClickRouter case 26: the back button closes the screen. */
        @JvmStatic
        fun handleClick(activity: ZenraVoActivity, view: View) = activity.finish()
    }
}
