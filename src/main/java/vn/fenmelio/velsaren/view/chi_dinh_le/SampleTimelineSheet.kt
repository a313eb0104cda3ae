/*
 * A bottom sheet with no view or state of its own. Its companion only offers a static handler that
 * dismisses a given sheet.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Bottom sheet of a sample order's timeline. */
class SampleTimelineSheet : BottomSheetDialogFragment() {
    companion object {
        /** ClickRouter case 3: closes the sheet. */
        @JvmStatic
        fun onCloseClick(sheet: SampleTimelineSheet, view: View) = sheet.dismiss()
    }
}
