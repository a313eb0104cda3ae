/*
 * Shows a spinner on a transparent window that the user cannot close, until the code that showed
 * it dismisses it.
 */
package dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/** A spinner over the screen while a request runs; it cannot be dismissed by the user. */
class LoadingDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Blocks both the back button and touches outside the window, so only a dismiss call in
        // code removes it.
        isCancelable = false
        return Dialog(requireContext()).apply {
            setContentView(ProgressBar(context))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
