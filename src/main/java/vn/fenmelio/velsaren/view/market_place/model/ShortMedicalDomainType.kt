/*
 * Parcelable medical domain record: a required integer id and two nullable name fields.
 */
package vn.fenmelio.velsaren.view.market_place.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShortMedicalDomainType(
    val medicalDomainName: String?,
    val medicalDomainNameUnsign: String?,
    val medicalDomainTypeId: Int
):Parcelable
