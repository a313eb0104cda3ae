/*
 * A dialog fragment with no content of its own; its static click handler dismisses it, whatever
 * view was tapped.
 */
package app.ui.dialog

import android.view.View
import androidx.fragment.app.DialogFragment

/** Plain dialog closed by its one button. */
class SimpleDialogFragment : DialogFragment() {
    companion object {
        /** ClickRouter case 16: closes the dialog. */
        @JvmStatic
        fun handleClick(dialog: SimpleDialogFragment, view: View) = dialog.dismiss()
    }
}
