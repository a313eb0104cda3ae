/*
 * Static hooks for a dependent's records screen: back through the hosting activity, and a reload
 * broadcast on EventBus2 when MedicalRecordContract answers.
 */
package vn.fenmelio.velsaren.view.medicalrecord

import android.view.View
import androidx.fragment.app.Fragment
import app.event.EventBus2
import app.event.EventReceiveMCDetail
import app.medicalrecord.MedicalRecordCallback

/** Medical records of a dependent (family member). */
class DependentMCFragment : Fragment() {
    companion object {
        /** MultiClickListener: the back button goes back, as MedicalRecordFragment's toolbar does. */
        @JvmStatic
        fun goBackStatic(fragment: DependentMCFragment, view: View) = fragment.requireActivity().onBackPressed()

        /** MedicalRecordContract's answer (app.appointment.ActionDispatcher 15): on reload the record lists reload. */
        @JvmStatic
        fun handleRefreshStatic(fragment: DependentMCFragment, callback: MedicalRecordCallback) {
            // Only a reload answer posts the event; otherwise nothing happens.
            if (callback.reload) EventBus2.onNext(EventReceiveMCDetail(true))
        }
    }
}
