/*
 * Message, button label and cancelability travel in arguments, so they survive recreation; the
 * close hook is only a field and does not.
 */
package notice

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/** A message with a single close button; onClose (if any) runs however the dialog is closed. */
class NoticeDialog : DialogFragment() {
    private var onClose: (() -> Unit)? = null

    fun setOnClose(onClose: (() -> Unit)?) {
        this.onClose = onClose
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // false stops back presses and outside touches from closing it; a missing key also reads
        // false.
        isCancelable = args.getBoolean("cancelable")
        return AlertDialog.Builder(requireContext())
            .setMessage(args.getString("message"))
            .setPositiveButton(args.getString("button"), null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for the button, a cancel and a programmatic dismiss alike.
        onClose?.invoke()
    }

    companion object {
        fun newInstance(message: String, button: String, cancelable: Boolean): NoticeDialog =
            NoticeDialog().apply {
                arguments = bundleOf("message" to message, "button" to button, "cancelable" to cancelable)
            }
    }
}
