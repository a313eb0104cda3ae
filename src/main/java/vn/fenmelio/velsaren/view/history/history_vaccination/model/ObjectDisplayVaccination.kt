/*
 * Holds the text, ids, step type and changeable check-icon, medicine and warning state for one
 * vaccination entry, in a form that can be passed between Android components.
 */
package vn.fenmelio.velsaren.view.history.history_vaccination.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import vn.fenmelio.velsaren.model.vaccine.Medicine
import vn.fenmelio.velsaren.model.vaccine.Vaccine
import vn.fenmelio.velsaren.view.history.history_vaccination.ReturnToFragmentAction.StepFragments

/**
 * Parcelize builds the Parcel code from the constructor properties, so every field must stay
 * parcelable. Only type has no default. The var fields count in equals and hashCode, so changing
 * them changes equality.
 */
@Parcelize
data class ObjectDisplayVaccination(
    val title: String? = null,
    val subtitle: String? = null,
    val mainName: String? = null,
    val subName: String? = null,
    var isShowIconCheck: Boolean = false,
    val dateInject: String? = null,
    val placeInject: String? = null,
    val type: StepFragments,
    val vaccineId: Int = -1,
    val vaccineDetailId: Int = -1,
    val vaccinationBookDetailId: Int = -1,
    val customerId: Int? = null,
    val clinicNameNote: String? = null,
    val vaccineMedicineNameNote: String? = null,
    val dob: String? = null,
    val vaccineMedicineId : Int?=null,
    var medicines: List<Medicine>?=null,
    val actualDate: String? =null,
    var vaccinesMustWarning: List<Vaccine>?=null,
    var vaccineNameMustWarningDisplay: String?=null,
    var yearForDisplay: String? = null
) : Parcelable
