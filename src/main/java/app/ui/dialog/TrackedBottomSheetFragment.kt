/*
 * Provides a bottom sheet dialog fragment that logs a screen action each time it pauses and
 * restarts its timing on resume. After the first layout pass, it opens the sheet fully with a zero
 * peek height. A sheet callback then dismisses the fragment once it is dragged down to the
 * collapsed state. Subclasses override the two open hooks to choose the logged screen and any
 * extra data.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.enums.AppScreen
import app.event.ActionLogger
import app.event.ValueBundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import vn.fenmelio.milatro.R

open class TrackedBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * One logger per fragment instance, shared by the pause and resume hooks.
     */
    val screenTracker = ActionLogger()

    open fun additionTrackingData(): ValueBundle? = null
    open fun trackingAction(): AppScreen = AppScreen.NA

    /**
     * Records on every pause, so one shown dialog can log several times if it is paused and
     * resumed repeatedly.
     */
    override fun onPause() {
        super.onPause()
        screenTracker.recordAction(trackingAction(), additionTrackingData())
    }

    /**
     * Resets the logger's timestamp so the next pause measures from this resume.
     */
    override fun onResume() {
        super.onResume()
        screenTracker.updateTimestamp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        "ClassName: " + javaClass.simpleName

        view.let {
            expandBottomSheetOnLayout(it)
        }

        setupBottomSheetCallback()
    }

    private fun setupBottomSheetCallback() {
        // Dismiss the fragment once the sheet is dragged down to its collapsed state
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                // Because the layout listener sets the peek height to 0, a collapsed sheet has no
                // visible height, so collapsing is treated as closing.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            dismiss()
                        }
                        else -> {}
                    }
                }
            })
        }
    }

    /**
     * Defers expansion until layout, when the dialog's sheet container can be found.
     */
    private fun expandBottomSheetOnLayout(view: View) {
        val viewTreeObserver = view.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(
            BottomSheetLayoutListener(view, this)
        )
    }

    class BottomSheetLayoutListener(private val view: View, private val fragment: TrackedBottomSheetFragment) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Unregisters at once so the expansion runs only on the first layout pass and later
            // layouts do not force it open again.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(
                fragment.dialog?.findViewById<View?>(R.id.design_bottom_sheet) as FrameLayout
            )
            // Expanding first and then zeroing the peek height makes a downward drag skip any
            // partial height and go straight to collapsed.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = 0
        }

    }
}
