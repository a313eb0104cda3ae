package app.homecare2

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Actions on a homecare order in the activities history; "invId" is its inventory id. */
class HomecareActions : BottomSheetDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(invId: Int): HomecareActions = HomecareActions().apply {
            arguments = Bundle().apply { putInt("invId", invId) }
        }

        @JvmStatic
        fun show(invId: Int): HomecareActions = newInstance(invId)
    }
}
