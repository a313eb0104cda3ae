/*
 * Packs a no-input launch of UpdatePinActivity into an ActivityResultContract, so a caller
 * registers once and gets back a Boolean; the returned Intent is never read.
 */
package vn.fenmelio.velsaren.view.pin.flowable

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import vn.fenmelio.velsaren.view.pin.UpdatePinActivity

/**
 * Opens the PIN screen to create a first PIN (no PinInfo, no current-PIN step) and reports true
 * only when it finishes with RESULT_OK.
 */
class CreatePinContract : ActivityResultContract<Unit, Boolean>() {
    /**
     * KEY_RESET set to true is what selects the first-PIN flow.
     */
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(context, UpdatePinActivity::class.java).putExtra(UpdatePinActivity.KEY_RESET, true)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
