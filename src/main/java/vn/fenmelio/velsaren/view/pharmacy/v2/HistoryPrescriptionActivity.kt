/*
 * Hosts the prescription list fragment in R.id.main. It adds the fragment only on first creation,
 * since a recreated activity gets it back from the fragment manager.
 */
package vn.fenmelio.velsaren.view.pharmacy.v2

import android.os.Bundle
import app.prescription2.PrescriptionHistoryFragment
import app.ui.click.BaseActivity
import vn.fenmelio.velsaren.ai.R

/** The user's prescriptions (PrescriptionHistoryFragment); an opened prescription replaces it in R.id.main. */
class HistoryPrescriptionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_host)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.main, PrescriptionHistoryFragment()).commit()
        }
    }
}
