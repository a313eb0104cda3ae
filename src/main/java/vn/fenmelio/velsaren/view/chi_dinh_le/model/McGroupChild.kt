/*
 * Holds a customer's GroupMcType groups, parcelled by Parcelize; every field is nullable and
 * defaults to null.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le.model

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Parcelize
data class McGroupChild(
    val customerName: String? = null,
    val customerDisplay: String? = null,
    val serviceId: Int? = null,
    val mcTypes: ArrayList<GroupMcType>? = null

) : Parcelable
