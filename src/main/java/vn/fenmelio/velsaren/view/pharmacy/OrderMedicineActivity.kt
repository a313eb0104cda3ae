package vn.fenmelio.velsaren.view.pharmacy

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Hosts OrderMedicineFragment (upload a prescription and order medicine). */
class OrderMedicineActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    android.R.id.content,
                    // By name: the fragment is not in the build yet (excluded-sources.txt).
                    supportFragmentManager.fragmentFactory.instantiate(classLoader, "app.ui.OrderMedicineFragment")
                        .apply { arguments = intent.extras }
                )
                .commit()
        }
    }
}
