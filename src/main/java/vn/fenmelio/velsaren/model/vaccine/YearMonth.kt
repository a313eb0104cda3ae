/*
 * Holds nullable day, month and year counts with a display string, each defaulting to null;
 * Parcelize makes it Parcelable.
 */
package vn.fenmelio.velsaren.model.vaccine

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class YearMonth(
    val days: Int? = null,
    val months: Int? = null,
    val years: Int? = null,
    val display: String? = null
) : Parcelable
