/*
 * Parcelable response holding a total row count and a list of FutureShots.
 */
package vn.fenmelio.velsaren.view.history.history_vaccination.model

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Parcelize
data class VaccinationListV2Response(
    val totalRows: Int,
    val futureShots: ArrayList<FutureShots>
) : Parcelable
