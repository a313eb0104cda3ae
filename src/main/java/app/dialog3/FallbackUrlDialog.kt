/*
 * Builds a two-button alert from its arguments bundle. newInstance stores the text under "url",
 * and onCreateDialog reads it back as the message. The confirm button runs whatever action
 * setAction stored last.
 */
package app.dialog3

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import vn.fenmelio.velsaren.ai.R

/**
 * Tells the user the call cannot go ahead and shows the text the server sent (the "url" argument);
 * confirming runs the action, which may be set after the dialog is shown.
 */
class FallbackUrlDialog : DialogFragment() {
    /**
     * Kept only in a field, not in the arguments, so a dialog rebuilt after recreation confirms
     * with no effect until setAction is called again.
     */
    private var action: (() -> Unit)? = null

    fun setAction(action: () -> Unit) {
        this.action = action
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getString("url").orEmpty())
            .setPositiveButton(R.string.confirm) { _, _ -> action?.invoke() }
            .setNegativeButton(R.string.cancel, null)
            .create()

    companion object {
        fun newInstance(url: String): FallbackUrlDialog =
            FallbackUrlDialog().apply { arguments = bundleOf("url" to url) }
    }
}
