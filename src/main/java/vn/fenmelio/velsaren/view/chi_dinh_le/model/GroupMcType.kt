/*
 * A named group of DetailMcType items, parcelled by Parcelize; only isCollapse can change after
 * construction.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le.model

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupMcType(
    val groupCode: String? = null,
    val groupName: String? = null,
    val items: ArrayList<DetailMcType>? = null,
    var isCollapse: Boolean = false
): Parcelable
