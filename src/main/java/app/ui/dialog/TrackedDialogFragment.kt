/*
 * Records how long a dialog stays in front. Resuming restamps the start time, and pausing logs the
 * span under the screen and extra data the subclass picks.
 */
package app.ui.dialog

import androidx.fragment.app.DialogFragment
import app.enums.AppScreen
import app.event.ActionLogger
import app.event.ValueBundle

/**
 * A dialog whose shown spans are recorded like TrackedBottomSheetFragment's: subclasses choose
 * the screen and extra data recorded when it pauses.
 */
open class TrackedDialogFragment : DialogFragment() {

    val screenTracker = ActionLogger()

    open fun additionTrackingData(): ValueBundle? = null
    open fun trackingAction(): AppScreen = AppScreen.NA

    override fun onPause() {
        super.onPause()
        screenTracker.recordAction(trackingAction(), additionTrackingData())
    }

    override fun onResume() {
        super.onResume()
        // The timestamp is reset on every resume, so each pause logs only the span since the last
        // resume.
        screenTracker.updateTimestamp()
    }
}
