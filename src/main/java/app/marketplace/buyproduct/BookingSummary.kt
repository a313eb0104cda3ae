package app.marketplace.buyproduct

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Booking summary sheet of a marketplace service ("id"), for the given location and source screen. */
class BookingSummary : BottomSheetDialogFragment() {

    private var onClose: (() -> Unit)? = null
    private var onLoadFailed: (() -> Unit)? = null

    fun setOnCloseListener(listener: () -> Unit) {
        onClose = listener
    }

    /** Called when the service cannot be loaded. */
    fun setOnLoadFailedListener(listener: () -> Unit) {
        onLoadFailed = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClose?.invoke()
    }

    companion object {
        /** MultiClickListener kind 10: closes the sheet. */
        @JvmStatic
        fun onBookingViewClick(sheet: BookingSummary, view: View) = sheet.dismiss()

        @JvmStatic
        fun newInstance(
            id: Int, isBooking: Boolean, locationName: String, provinceCode: String, from: String
        ): BookingSummary = BookingSummary().apply {
            arguments = Bundle().apply {
                putInt("id", id)
                putBoolean("isBooking", isBooking)
                putString("selectedLocationName", locationName)
                putString("provinceCode", provinceCode)
                putString("from", from)
            }
        }
    }
}
