/*
 * Holds only the back handler for the general exam detail: any click it receives ends in the host
 * activity's onBackPressed, whatever view was clicked.
 */
package vn.fenmelio.velsaren.view.medicalrecord

import android.view.View
import androidx.fragment.app.Fragment

/** Detail of a general examination. */
class DetailGeneralExamFragment : Fragment() {
    companion object {
        /** MultiClickListener: the back button goes back, as MedicalRecordFragment's toolbar does. */
        @JvmStatic
        fun onGeneralExamViewClick(fragment: DetailGeneralExamFragment, view: View) = fragment.requireActivity().onBackPressed()
    }
}
