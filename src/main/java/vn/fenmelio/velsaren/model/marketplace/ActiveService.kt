/*
 * Parcelable wrapper around one customer id, so it can be passed between Android components in a
 * Bundle.
 */
package vn.fenmelio.velsaren.model.marketplace

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveService (
    val customerId: Int,
) : Parcelable
