/*
 * Defines the contract that opens AddressActivity in new-address mode and reports only whether
 * that screen finished with RESULT_OK.
 */
package app.address

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import vn.fenmelio.velsaren.view.address.AddressActivity

/** Opens the form for a new address; true when the screen reports success. */
class FetchAddressContract : ActivityResultContract<Unit, Boolean?>() {
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(context, AddressActivity::class.java).putExtra("new", true)

    /**
     * The returned intent is ignored; cancelling or any other result code gives false, never null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
