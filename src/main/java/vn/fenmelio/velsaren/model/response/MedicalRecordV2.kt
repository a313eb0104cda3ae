/*
 * Holds one medical record as a Parcelable data class; every field has a default, so it can be
 * built with any fields left out.
 */
package vn.fenmelio.velsaren.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MedicalRecordV2(
    val conclude: String? = null,
    val doctor: String? = null,
    var id: Int = 0,
    val year: Int = 0,
    val location: String? = null,
    val mcDateDisplay: String? = null,
    val objectSourceType: String? = null,
    val collaboratorNameDisplay: String? = null,
    val diagnoseDisplay: String? = null,
    val diagnose: String? = null,
    val serviceOrderDetailId: Int? = null,
    val prescriptionId: Int? = null
) : Parcelable
