/*
 * Shares the address activity layout and puts AddAddressFragment into its fragment container,
 * built from the launch extras. Missing extras reach the fragment as null.
 */
package vn.fenmelio.velsaren.view.address.tab_add_address

import android.os.Bundle
import app.enums.AppScreen
import app.ui.click.BaseActivity
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.CustomerAddress

/**
 * The manual address form (address.contracts.AddManualAddressContract): hosts AddAddressFragment
 * with the "customerAddress" and "AddressNo" extras; the fragment closes it with the built
 * address as the "customerAddress" result.
 */
class AddAddressManualActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address)
        // Only on first creation; after recreation the fragment manager restores the fragment with
        // the arguments it was given, instead of a second one being added.
        if (savedInstanceState == null) {
            val address = intent.getParcelableExtra<CustomerAddress>("customerAddress")
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, AddAddressFragment.newInstance(address, intent.getStringExtra("AddressNo")))
                .commit()
        }
    }

    override fun trackingAction(): AppScreen = AppScreen.ADDRESS_ADD
}
