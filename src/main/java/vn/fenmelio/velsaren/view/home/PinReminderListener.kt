/*
 * Answers the OK button of the create-PIN reminder dialog by opening PinInputActivity with 100 and
 * the HEALTH_RECORD entry; requireActivity throws if the fragment is no longer attached.
 */
package vn.fenmelio.velsaren.view.home

import app.enums.FeatureEntry
import vn.fenmelio.velsaren.view.pin.PinInputActivity
import vn.fenmelio.velsaren.view.pin.RemindCreatePINDialog

class PinReminderListener(private val fragment: HomeFragment) : RemindCreatePINDialog.RemindCreatePINDialogListener {
    override fun onOKClick() {
        // Open PIN input for health record feature
        PinInputActivity.Companion.open(fragment.requireActivity(), 100, FeatureEntry.HEALTH_RECORD)
    }
}
