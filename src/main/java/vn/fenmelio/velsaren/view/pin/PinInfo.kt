/*
 * Holds a PIN's state (whether one exists, wrong attempts against a maximum, lock timing and the
 * verification result) and passes it between Android components as a Parcelable. writeToParcel and
 * CREATOR must handle the fields in the same order, so a new field goes at the same position in
 * both.
 */
package vn.fenmelio.velsaren.view.pin

import android.os.Parcel
import android.os.Parcelable

data class PinInfo(
    val hasPin: Boolean?,
    val pin: String?,
    val requiredChangePin: Boolean?,
    val status: Int,
    val statusDisplay: String?,
    val wrongPinTimes: Int,
    val maxWrongPinTimes: Int,
    val lockedToTime: String?,
    val limitMinuteLock: Int,
    val timeRelease: Int,
    val theRestSecondsToRelease: Int,
    val verifySuccess: Boolean
) :
    Parcelable {

    // Nullable booleans are written as a presence flag followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, true writes 1 then 1, false writes 1 then 0, and null writes only 0, so the
        // next field begins one int earlier.
        if (hasPin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasPin) 1 else 0)
        }
        parcel.writeString(pin)
        if (requiredChangePin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (requiredChangePin) 1 else 0)
        }
        parcel.writeInt(status)
        parcel.writeString(statusDisplay)
        parcel.writeInt(wrongPinTimes)
        parcel.writeInt(maxWrongPinTimes)
        parcel.writeString(lockedToTime)
        parcel.writeInt(limitMinuteLock)
        parcel.writeInt(timeRelease)
        parcel.writeInt(theRestSecondsToRelease)
        // The non-null verifySuccess takes a single int and has no presence flag.
        parcel.writeInt(if (verifySuccess) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PinInfo> {
            override fun createFromParcel(parcel: Parcel): PinInfo {
                // takeIf turns a 0 flag into null and skips reading a value, matching the single
                // int written for null; Kotlin evaluates the arguments in order, which follows the
                // write order.
                return PinInfo(
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PinInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
