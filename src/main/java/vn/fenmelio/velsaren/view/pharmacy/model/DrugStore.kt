/*
 * Makes a store record with all-nullable fields Parcelable by hand. writeToParcel writes the id
 * and then five strings in a fixed order, and Creator reads them back in that same order, so any
 * change on one side must be mirrored on the other. CREATOR is a static field so Android can find
 * it when unparceling.
 */
package vn.fenmelio.velsaren.view.pharmacy.model

import android.os.Parcel
import android.os.Parcelable

data class DrugStore(
    val id: Int?,
    val name: String?,
    val code: String?,
    val phone: String?,
    val avatar: String?,
    val fullAddress: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable id: a presence flag followed by the value
        out.run {
            when (id) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(id)
                }
            }
        }

        out.writeString(name)
        out.writeString(code)
        out.writeString(phone)
        out.writeString(avatar)
        out.writeString(fullAddress)
    }

    class Creator : Parcelable.Creator<DrugStore> {
        override fun createFromParcel(parcel: Parcel): DrugStore {
            // The flag is read first: 0 gives a null id without reading another int, and any other
            // value means the next int is the id.
            return DrugStore(
                parcel.readInt().run { if (this == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DrugStore?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrugStore> = Creator()
    }
}
