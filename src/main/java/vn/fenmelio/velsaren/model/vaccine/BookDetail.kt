/*
 * Holds one vaccination book entry and flattens it into an Android Parcel so it can be passed
 * between components. writeToParcel and the Parcel constructor must stay in lockstep: each
 * nullable non-string field is written as a presence int (0 absent, 1 present) followed by its
 * value, and the constructor reads the fields back in the same order. CREATOR is the static hook
 * Android calls to rebuild instances.
 */
package vn.fenmelio.velsaren.model.vaccine

import android.os.Parcel
import android.os.Parcelable

data class BookDetail(
    var vaccinationBookDetailId: Int? = null,
    var vaccineMedicineId: Int? = null,
    var vaccineMedicineNameNote: String? = null,
    var isDose: Boolean? = false,
    var isGenerateNextVaccine: Boolean? = true
) : Parcelable {
    constructor(parcel: Parcel) : this(
        with(parcel) {
            // Reads the flag first and reads the value only when the flag is 1, so a null id uses
            // one int and a present id uses two.
            if (readInt() == 0) null else readInt()
        },
        with(parcel) {
            if (readInt() == 0) null else readInt()
        },
        with(parcel) {
            readString()
        },
        with(parcel) {
            // A Boolean is stored as two ints: true becomes 1,1 and false becomes 1,0. This way
            // null survives a round trip instead of turning into the constructor default.
            if (readInt() == 0) null else readInt() != 0
        },
        with(parcel) {
            if (readInt() == 0) null else readInt() != 0
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.vaccinationBookDetailId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.vaccinationBookDetailId!!)
        }
        if (this.vaccineMedicineId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.vaccineMedicineId!!)
        }
        parcel.writeString(this.vaccineMedicineNameNote)
        if (this.isDose == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.isDose!!) 1 else 0)
        }
        if (this.isGenerateNextVaccine == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.isGenerateNextVaccine!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android looks for the
         * creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<BookDetail> {
            override fun createFromParcel(parcel: Parcel): BookDetail {
                return BookDetail(parcel)
            }

            override fun newArray(size: Int): Array<BookDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
