package vn.fenmelio.velsaren.view.medicalrecord

import android.view.View
import androidx.fragment.app.Fragment

/** Detail of one medical record. */
class DetailMedicalRecordFragment : Fragment() {
    companion object {
        /** MultiClickListener: the back button goes back, as MedicalRecordFragment's toolbar does. */
        @JvmStatic
        fun onMedicalRecordViewClick(fragment: DetailMedicalRecordFragment, view: View) = fragment.requireActivity().onBackPressed()
    }
}
