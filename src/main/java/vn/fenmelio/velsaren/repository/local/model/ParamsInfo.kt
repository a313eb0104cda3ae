/*
 * Parcelable holder for one parameter entry whose fields are all nullable; @Parcelize generates
 * the code that writes and reads it through a Parcel.
 */
package vn.fenmelio.velsaren.repository.local.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ParamsInfo(
        val id: Int?,
        val displayName: String?,
        val isActive: Boolean?,
        val objectCode: String?,
        val objectValue: String?,
        val urlImage: String?,
        val priority: Int?
) : Parcelable
