/*
 * Defines the activity-result contract for choosing an address. The launch intent switches
 * AddressActivity into selection mode and carries the current address id, and the chosen address
 * is read back from the returned intent.
 */
package app.address

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import vn.fenmelio.velsaren.model.CustomerAddress
import vn.fenmelio.velsaren.view.address.AddressActivity

/** Opens the address book to choose an address (input: the id of the current one, -1 for none); null when cancelled. */
class AddressPickContract : ActivityResultContract<Int, CustomerAddress?>() {
    override fun createIntent(context: Context, input: Int): Intent =
        Intent(context, AddressActivity::class.java)
            .putExtra("for_selection", true)
            .putExtra("selected_address", input)

    override fun parseResult(resultCode: Int, intent: Intent?): CustomerAddress? =
        if (resultCode == Activity.RESULT_OK) intent?.getParcelableExtra("address") else null
}
