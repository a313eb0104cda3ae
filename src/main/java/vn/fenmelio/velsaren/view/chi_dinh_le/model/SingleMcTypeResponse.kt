/*
 * Groups two display strings, a medical record id and a SingleMcType, each optional and null by
 * default.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class SingleMcTypeResponse(
    val customerDisplay: String? = null,
    val headerDisplay: String? = null,
    val medicalRecordId: Int? = null,
    val singleMcType: SingleMcType? = null
) : Parcelable
