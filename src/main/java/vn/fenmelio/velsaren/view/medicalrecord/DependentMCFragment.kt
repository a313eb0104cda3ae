package vn.fenmelio.velsaren.view.medicalrecord

import android.view.View
import androidx.fragment.app.Fragment

/** Medical records of a dependent (family member). */
class DependentMCFragment : Fragment() {
    companion object {
        /** MultiClickListener: the back button goes back, as MedicalRecordFragment's toolbar does. */
        @JvmStatic
        fun goBackStatic(fragment: DependentMCFragment, view: View) = fragment.requireActivity().onBackPressed()
    }
}
