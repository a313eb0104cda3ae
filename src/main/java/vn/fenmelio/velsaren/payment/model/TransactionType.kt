/*
 * Describes a transaction type that is read from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must mirror each other.
 * Both handle two strings, then an int flag for each of id, isActive, priority and type, followed
 * by a value.
 */
package vn.fenmelio.velsaren.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import l6.ParcelHelper

data class TransactionType(
    @SerializedName("description")
    val description: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("isActive")
    val isActive: Boolean?,
    @SerializedName("priority")
    val priority: Int?,
    @SerializedName("type")
    val type: Int?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionType> = Creator()
    }

    class Creator : Parcelable.Creator<TransactionType> {
        // Each nullable value is preceded by a presence flag (0 = null).
        override fun createFromParcel(parcel: Parcel): TransactionType {
            // Arguments are read in constructor order, which must match the write order. isActive
            // comes back true for any nonzero int.
            return TransactionType(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TransactionType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeString(name)
        if (id == null) {
            out.writeInt(0)
        } else {
            // The reader takes a nonzero flag followed by the int, so the 1 marks the value as
            // present.
            ParcelHelper.writeIntWithFlag(out, 1, id)
        }

        if (isActive == null) {
            out.writeInt(0)
        } else {
            ParcelHelper.writeBooleanWithFlag(out, 1, isActive)
        }

        if (priority == null) {
            out.writeInt(0)
        } else {
            ParcelHelper.writeIntWithFlag(out, 1, priority)
        }

        if (type == null) {
            out.writeInt(0)
        } else {
            ParcelHelper.writeIntWithFlag(out, 1, type)
        }
    }
}
