/*
 * Shows a confirmation before exit and calls the registered listener when the user confirms. The
 * listener must be set before the dialog is shown for a tap to reach it.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import vn.fenmelio.velsaren.ai.R

/** Asks before leaving a booking that is under way; the listener hears the confirmation. */
class ExitDialog : DialogFragment() {
    /**
     * A plain field, not saved with the fragment's state, so it is null until setListener is
     * called.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.Are_you_sure_to_Exit)
            .setPositiveButton(R.string.exit) { _, _ -> listener?.onConfirm() }
            .setNegativeButton(R.string.cancel, null)
            .create()

    interface Listener {
        fun onConfirm()
    }
}
