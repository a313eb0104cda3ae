/*
 * A parcelable record of an id, group code, name and code, with a mutable selected flag that
 * starts false.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReasonCancel(
    val id: Int,
    val groupCode: String,
    val name: String,
    val code: String,
    var selected: Boolean = false
) : Parcelable
