/*
 * Holds a summary with optional status, display texts and the mcTypeCLSXN flag, gives a short JSON
 * form through toString, and flattens itself into a Parcel for passing between Android components.
 * writeToParcel and Creator must keep the same field order and the same presence flags, or every
 * later value is read from the wrong position.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable
import app.core.buildJson as jsonObject

data class Summary(
    val id: Int,
    val name: String?,
    val conclude: String?,
    val suggestion: String?,
    val status: Int?,
    val statusDisplay: String?,
    val resultDisplay: String?,
    val mcTypeCLSXN: Boolean?
) : Parcelable {

    /**
     * Only id, name, conclude and suggestion appear in this string; status, the display texts and
     * mcTypeCLSXN are left out.
     */
    override fun toString(): String {
        return jsonObject {
            put(id, "id")
            put(name, "name")
            put(conclude, "conclude")
            put(suggestion, "suggestion")
        }.toString()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(conclude)
        out.writeString(suggestion)
        // nullable values are written as a presence flag followed by the value
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(status)
        }
        out.writeString(statusDisplay)
        out.writeString(resultDisplay)
        // When present this takes two ints: true is written as 1,1 and false as 1,0, while null is
        // a single 0.
        if (mcTypeCLSXN == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (mcTypeCLSXN) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Summary> {
        override fun createFromParcel(parcel: Parcel): Summary {
            // Each flag of 0 skips its value, so a null status consumes one int and a set status
            // consumes two.
            return Summary(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Summary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Summary> = Creator()
    }
}
