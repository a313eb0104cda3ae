package vn.fenmelio.velsaren.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One test result of a blood donation: its name and value. */
@Parcelize
data class BloodRecordValue(
    val key: String?,
    val value: String?
) : Parcelable
