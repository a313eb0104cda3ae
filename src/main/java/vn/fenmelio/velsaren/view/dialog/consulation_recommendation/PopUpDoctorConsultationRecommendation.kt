/*
 * Only creates and closes the dialog: newInstance puts its arguments in a Bundle, which the
 * fragment framework keeps and restores with the fragment, and onCloseClick dismisses it.
 */
package vn.fenmelio.velsaren.view.dialog.consulation_recommendation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment

/** Popup of doctors recommended for a consultation ("id", opened from screen "screenName"). */
class PopUpDoctorConsultationRecommendation : DialogFragment() {

    companion object {
        /** ClickRouter case 21: closes the popup. */
        @JvmStatic
        fun onCloseClick(popup: PopUpDoctorConsultationRecommendation, view: View) = popup.dismiss()

        /**
         * Use this factory rather than the constructor, so the arguments survive the fragment
         * being recreated.
         */
        @JvmStatic
        fun newInstance(id: Long, screenName: String): PopUpDoctorConsultationRecommendation =
            PopUpDoctorConsultationRecommendation().apply {
                arguments = Bundle().apply {
                    putLong("id", id)
                    putString("screenName", screenName)
                }
            }
    }
}
