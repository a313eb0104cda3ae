/*
 * Parcelable medical specialty record; urlImage is its only nullable field, so callers must handle
 * a missing image.
 */
package vn.fenmelio.velsaren.model.brivevel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DoctorSpecialty(
    val medicalDomainTypeId:Int,
    val medicalDomainCode:String,
    val medicalDomainName:String,
    val urlImage:String?,
):Parcelable
