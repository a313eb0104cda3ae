/*
 * Inflates the sheet and wires its two rows to click listeners that carry this sheet and an index:
 * 0 for set default, 1 for delete. The code that shows the sheet hands in the callback through
 * setCallback. The callback lives only in a field, not in the fragment's arguments.
 */
package vn.fenmelio.velsaren.view.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.address.AddressEditClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import vn.fenmelio.velsaren.ai.R

/**
 * The actions on one saved address: make it the default (primary) or delete it (secondary). Each
 * closes the sheet and reports to the callback.
 */
class AddressEditActions : BottomSheetDialogFragment() {

    interface Callback {
        fun onDeleteConfirmed()
        fun onSetDefault()
    }

    /**
     * Null until setCallback runs; a tap then only closes the sheet, because the calls below use
     * ?.
     */
    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_address_edit_actions, container, false)
        view.findViewById<View>(R.id.tvAddressSetDefault).setOnClickListener(AddressEditClickListener(this, 0))
        view.findViewById<View>(R.id.tvAddressDelete).setOnClickListener(AddressEditClickListener(this, 1))
        return view
    }

    companion object {
        @JvmStatic
        fun onPrimaryClick(actions: AddressEditActions, view: View) {
            // dismiss does not clear the field, so the callback still runs while the sheet is
            // closing.
            actions.dismiss()
            actions.callback?.onSetDefault()
        }

        @JvmStatic
        fun onSecondaryClick(actions: AddressEditActions, view: View) {
            actions.dismiss()
            actions.callback?.onDeleteConfirmed()
        }
    }
}
