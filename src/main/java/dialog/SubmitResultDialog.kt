/*
 * Reports a sent request and waits for OK, then passes the tap to the listener if one has been
 * set.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import vn.fenmelio.velsaren.ai.R

/** Tells the user the request was sent; the listener hears the confirmation. */
class SubmitResultDialog : DialogFragment() {
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back and outside touches are ignored, so OK is the only way the user can close it.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.request_sent)
            .setPositiveButton(R.string.ok) { _, _ -> listener?.onConfirm() }
            .create()
    }

    interface Listener {
        fun onConfirm()
    }
}
