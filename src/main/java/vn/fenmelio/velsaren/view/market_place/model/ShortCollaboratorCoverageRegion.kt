/*
 * Holds a nullable province code; @Parcelize generates its Parcelable implementation.
 */
package vn.fenmelio.velsaren.view.market_place.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShortCollaboratorCoverageRegion(
    val provinceCode: String?
): Parcelable
