/*
 * Holds a description with start and end time strings, and lets Android pass them through a
 * Parcel. writeToParcel writes the three strings in declaration order, and
 * Creator.createFromParcel reads them back in that same order. Any of the three can be null.
 */
package vn.fenmelio.velsaren.view.appointment_group_health_check.model

import android.os.Parcel
import android.os.Parcelable

data class AppStartTimeDef(
    val descript: String?,
    val appStartTime: String?,
    val appEndTime: String?
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the platform looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AppStartTimeDef> = Creator()
    }

    class Creator : Parcelable.Creator<AppStartTimeDef> {
        override fun createFromParcel(parcel: Parcel): AppStartTimeDef {
            return AppStartTimeDef(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AppStartTimeDef?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(descript)
        out.writeString(appStartTime)
        out.writeString(appEndTime)
    }
}
