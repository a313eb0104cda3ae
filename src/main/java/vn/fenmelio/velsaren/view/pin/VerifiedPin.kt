/*
 * Parcelable pair of new and old PIN strings, either possibly null.
 */
package vn.fenmelio.velsaren.view.pin

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifiedPin(
    val newPin: String?,
    val oldPin: String?
) : Parcelable
