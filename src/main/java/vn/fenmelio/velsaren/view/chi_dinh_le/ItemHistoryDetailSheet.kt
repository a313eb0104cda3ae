package vn.fenmelio.velsaren.view.chi_dinh_le

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Detail sheet of an indicated (sample-taking) order; "orderId" is its id. */
class ItemHistoryDetailSheet : BottomSheetDialogFragment() {

    interface Listener {
        fun onSuccess()
        fun onDismiss()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /** The callback gets true on success, false when the sheet is dismissed without one. */
    fun setListener(callback: (Boolean) -> Unit) {
        listener = object : Listener {
            override fun onSuccess() = callback(true)
            override fun onDismiss() = callback(false)
        }
    }

    companion object {
        /** A cancel request succeeded: the listener hears it and the sheet closes. */
        @JvmStatic
        fun onCancelSuccess(sheet: ItemHistoryDetailSheet, value: Any?) {
            sheet.listener?.onSuccess()
            sheet.dismiss()
        }

        @JvmStatic
        fun newInstance(orderId: Long): ItemHistoryDetailSheet = ItemHistoryDetailSheet().apply {
            arguments = Bundle().apply { putLong("orderId", orderId) }
        }
    }
}
