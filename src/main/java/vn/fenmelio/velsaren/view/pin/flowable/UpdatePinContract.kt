/*
 * Describes how to start UpdatePinActivity for a result. The Input's PinInfo and reset flag travel
 * as intent extras, and the activity's result code becomes a Boolean.
 */
package vn.fenmelio.velsaren.view.pin.flowable

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf
import vn.fenmelio.velsaren.view.pin.PinInfo
import vn.fenmelio.velsaren.view.pin.UpdatePinActivity

class UpdatePinContract : ActivityResultContract<UpdatePinContract.Input, Boolean>() {
    override fun createIntent(context: Context, input: Input): Intent {
        return Intent(context, UpdatePinActivity::class.java)
            .putExtras(
                bundleOf(
                    Pair("reset_pin", input.isReset),
                    Pair("pinINfo", input.info)
                )
            )
    }

    data class Input(val info: PinInfo, val isReset: Boolean)

    /**
     * Only RESULT_OK counts as success. The returned intent is ignored, so cancelling or going
     * back yields false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }
}
