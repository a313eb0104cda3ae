/*
 * Shows the order-medicine fragment in the window's content view, with this activity's intent
 * extras as its arguments. The fragment is added only on first creation, because a recreated
 * activity gets it back from the fragment manager.
 */
package vn.fenmelio.velsaren.view.pharmacy

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.OrderMedicineFragment

/** Hosts OrderMedicineFragment (upload a prescription and order medicine). */
class OrderMedicineActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, OrderMedicineFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
