/*
 * Pairs a column id with its display title and makes the pair Parcelable. The id is written as a
 * presence int plus its value, and the title as a nullable string. The Parcel constructor reads
 * them back in exactly that order.
 */
package vn.fenmelio.velsaren.model.vaccine

import android.os.Parcel
import android.os.Parcelable

data class Column(
    val id: Int? = null,
    val titleDisplay: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        with(parcel) {
            // A null id is stored as a single 0, and reading stops there.
            if (readInt() == 0) null else readInt()
        },
        with(parcel) {
            readString()
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.id!!)
        }
        parcel.writeString(this.titleDisplay)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Column> {
            override fun createFromParcel(parcel: Parcel): Column {
                return Column(parcel)
            }

            override fun newArray(size: Int): Array<Column?> {
                return arrayOfNulls(size)
            }
        }
    }
}
