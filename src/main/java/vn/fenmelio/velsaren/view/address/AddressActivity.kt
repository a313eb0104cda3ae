/*
 * Hosts either the new-address form or the address list in one container, depending on the launch
 * extras. It keeps the AddressViewModel's result observed for the activity's lifetime.
 * returnAddressResult ends the screen with a picked address. onViewStateChanged only hides loading
 * and reports failures, so the activity stays open.
 */
package vn.fenmelio.velsaren.view.address

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.address.AddressOp
import app.address.AddressViewModel
import app.address.OpFailed
import app.enums.AppScreen
import app.ui.click.BaseActivity
import chat.LiveDataObserver
import vn.fenmelio.velsaren.ai.R
import vn.fenmelio.velsaren.model.CustomerAddress

/**
 * The address book. Extras: "new" opens the form for a new address; otherwise the list, in
 * selection mode with "for_selection" (the address with id "selected_address" chosen first),
 * "OpenAddressBook" showing its add button. A chosen address goes back as the "address" extra.
 */
class AddressActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address)
        ViewModelProvider(this).get(AddressViewModel::class.java).result.observe(this, LiveDataObserver(2, this))
        // Skipped on recreation, when the fragment manager restores whichever fragment was
        // showing. Missing extras give false, -1 (nothing chosen first) and false.
        if (savedInstanceState == null) {
            val fragment = if (intent.getBooleanExtra("new", false)) {
                AddressPagerFragment.newInstance(null)
            } else {
                AddressListFragment.newSelectInstance(
                    intent.getBooleanExtra("for_selection", false),
                    intent.getIntExtra("selected_address", -1),
                    intent.getBooleanExtra("OpenAddressBook", false)
                )
            }
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
        }
    }

    override fun trackingAction(): AppScreen = AppScreen.ADDRESS_LIST

    fun returnAddressResult(address: CustomerAddress) {
        // CustomerAddress travels as a Parcelable. The result is set before finish so the caller
        // receives it.
        setResult(RESULT_OK, Intent().putExtra("address", address))
        finish()
    }

    companion object {
        /** A failed save or delete is shown; the list reloads itself on the other results. */
        @JvmStatic
        fun onViewStateChanged(activity: AddressActivity, op: AddressOp) {
            activity.hideLoading()
            if (op is OpFailed) activity.showErrorDialog(op.message)
        }
    }
}
