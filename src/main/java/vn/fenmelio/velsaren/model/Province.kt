/*
 * A parcelable province record whose mutable selected flag starts false and can change in place.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Province(
    val countryCode: String,
    val code: String,
    val name: String,
    var selected: Boolean = false
) : Parcelable
