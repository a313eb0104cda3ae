/*
 * Describes one settings entry and lets Android pass it between components as a Parcel.
 * writeToParcel writes the fields in declaration order, and Creator reads them back in that same
 * order, so both must change together. CREATOR is the static field the platform looks up to
 * rebuild instances.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable
import app.enums.FeatureEntry

data class SettingItem(
    val id: FeatureEntry,
    val icon: Int,
    val title: String,
    val enable: Boolean,
    var missedCount: Int = 0
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by name, so FeatureEntry.valueOf throws on read if that name no
        // longer exists.
        out.writeString(id.name)
        out.writeInt(icon)
        out.writeString(title)
        // Stored as 1 or 0; the reader treats any non-zero value as true.
        out.writeInt(if (enable) 1 else 0)
        out.writeInt(missedCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SettingItem> {
        override fun createFromParcel(parcel: Parcel): SettingItem {
            return SettingItem(
                FeatureEntry.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<SettingItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingItem> = Creator()
    }
}
