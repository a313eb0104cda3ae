/*
 * Hosts the vaccination patient step and offers static entry points. The intent's extras become
 * the fragment's arguments. The companion also routes row clicks to the row's own listener.
 */
package vn.fenmelio.velsaren.view.vaccination

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import binding.VaccinationItemBinding
import vn.fenmelio.velsaren.view.vaccination.register.VaccinationPatientFragment

/** Vaccination entry screen: hosts the patient step (VaccinationPatientFragment). */
class VaccinationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, when the fragment is restored with its arguments.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, VaccinationPatientFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, VaccinationActivity::class.java))
        }

        @JvmStatic
        fun launch(context: Context) = start(context)

        /** Vaccination row click in static form (pin.ClickDispatcher 11): hands it to the row's own listener. */
        @JvmStatic
        fun onVaccinationItemClick(activity: VaccinationActivity, binding: VaccinationItemBinding, view: android.view.View) {
            // A click on the root itself is ignored; calling performClick again from it would
            // re-enter the root's listener.
            if (view !== binding.root) binding.root.performClick()
        }
    }
}
