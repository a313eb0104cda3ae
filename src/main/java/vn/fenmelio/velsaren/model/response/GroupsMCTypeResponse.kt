/*
 * Holds McTypeGroup lists plus optional display strings, and is Parcelable so it can travel in
 * Android bundles.
 */
package vn.fenmelio.velsaren.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only groups and hasFooter lack defaults.
 */
@Parcelize
data class GroupsMCTypeResponse(
    val groups: List<McTypeGroup>,
    val treatmentDate: String? = null,
    val timeDisplay :String? = null,
    val doctor: String? = null,
    val location: String? = null,
    val hasFooter: Boolean,
) : Parcelable
