/*
 * Shows a screen for a forgotten or wrong PIN, from which the user can leave or open the phone
 * dialer on a hotline number. Callers start it through open, which stores a Boolean extra under
 * KEY. onCreate reads that extra to pick the title and wires three buttons to the companion
 * handlers, each of which receives the activity.
 */
package vn.fenmelio.velsaren.view.pin

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.ui.click.BaseActivity
import vn.fenmelio.velsaren.ai.R

class ForgetPinActivity : BaseActivity() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_forget_pin)
        // The default of true keeps the layout's own title when the extra is absent; only an
        // explicit false shows the wrong-PIN title.
        if (!intent.getBooleanExtra(KEY, true)) {
            findViewById<TextView>(R.id.tvTitle).text = getString(R.string.wrong_pin_title)
        }
        findViewById<View>(R.id.btn_back).setOnClickListener({
            onBackClick(this@ForgetPinActivity, it)
        })
        findViewById<View>(R.id.btnExit).setOnClickListener({
            onExitClick(this@ForgetPinActivity, it)
        })
        findViewById<View>(R.id.btnCallHotline).setOnClickListener({
            onHotlineClick(this@ForgetPinActivity, it)
        })

    }

    companion object {
        const val KEY = "forget_pin"
        fun open(context: Context, forgetPin: Boolean = true) {
            context.startActivity(Intent(context, ForgetPinActivity::class.java).apply {
                putExtra(KEY, forgetPin)
            })
        }
        @JvmStatic
        fun onBackClick(activity: ForgetPinActivity, view: View) {
            activity.finish()
        }
        @JvmStatic
        fun onExitClick(activity: ForgetPinActivity, view: View) {
            activity.finish()
        }
        @JvmStatic
        fun onHotlineClick(activity: ForgetPinActivity, view: View) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "19000000")))
        }
    }
}
