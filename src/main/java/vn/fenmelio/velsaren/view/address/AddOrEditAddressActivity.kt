/*
 * Hosts the address form for adding or editing one address. It keeps the AddressViewModel's result
 * LiveData observed for the activity's lifetime. onViewStateChanged turns each AddressOp into an
 * error dialog, no action, or a finish with RESULT_OK.
 */
package vn.fenmelio.velsaren.view.address

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.address.AddressOp
import app.address.AddressViewModel
import app.address.OpFailed
import app.address.OpLoading
import app.enums.AppScreen
import app.ui.click.BaseActivity
import chat.LiveDataObserver
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.CustomerAddress

/**
 * The form for the address in the "address" extra (none: a new address). It closes with RESULT_OK
 * once a save has gone through; a failure is shown and the form stays.
 */
class AddOrEditAddressActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address)
        ViewModelProvider(this).get(AddressViewModel::class.java).result.observe(this, LiveDataObserver(1, this))
        // Only on first creation, because after recreation the fragment manager restores
        // AddressPagerFragment. A missing "address" extra gives null, which is the new-address
        // form.
        if (savedInstanceState == null) {
            val address = intent.getParcelableExtra<CustomerAddress>("address")
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, AddressPagerFragment.newInstance(address)).commit()
        }
    }

    override fun trackingAction(): AppScreen = AppScreen.ADDRESS_UPDATE

    companion object {
        @JvmStatic
        fun onViewStateChanged(activity: AddOrEditAddressActivity, op: AddressOp) {
            // Loading is hidden for every op. OpLoading, matched against its single instance, then
            // does nothing more, while any other op that is not a failure counts as a completed
            // save.
            activity.hideLoading()
            if (op is OpFailed) {
                activity.showErrorDialog(op.message)
            } else if (op != OpLoading.instance) {
                activity.setResult(RESULT_OK)
                activity.finish()
            }
        }
    }
}
