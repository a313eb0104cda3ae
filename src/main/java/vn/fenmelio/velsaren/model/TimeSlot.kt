package vn.fenmelio.velsaren.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A bookable time slot of an appointment day. */
@Parcelize
data class TimeSlot(
    val appStartTime: String?,
    val appEndTime: String?,
    val timeDisplay: String?,
    val isFull: Boolean
) : Parcelable
