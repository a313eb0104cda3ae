package vn.fenmelio.velsaren.view.custom_services_enterprise

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** Custom services an enterprise offers (company banner landing page). */
class CustomServicesForEnterpriseActivity : AppCompatActivity() {

    companion object {
        /** ClickRouter case 6: the back button closes the screen. */
        @JvmStatic
        fun handleClick(activity: CustomServicesForEnterpriseActivity, view: View) = activity.finish()

        @JvmStatic
        fun newIntent(context: Context, id: Int): Intent =
            Intent(context, CustomServicesForEnterpriseActivity::class.java).putExtra("id", id)
    }
}
