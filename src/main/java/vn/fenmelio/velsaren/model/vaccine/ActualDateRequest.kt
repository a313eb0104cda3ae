/*
 * Carries a request with an actual date, booking details, customer and clinic ids and a clinic
 * note, and flattens it into an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order. Strings go in directly, while the nullable list and ints
 * are each preceded by a presence int.
 */
package vn.fenmelio.velsaren.model.vaccine

import android.os.Parcel
import android.os.Parcelable

data class ActualDateRequest(
        var actualDate: String? = null,
        var bookDetails: List<BookDetail>? = null,
        var customerId: Int? = null,
        var clinicId: Int? = null,
        var clinicNameNote: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in declaration order, and createFromParcel reads them back positionally,
     * so reordering or adding a field here needs the same change there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(actualDate)
        // A null list writes only 0, but an empty list writes 1 then 0, so the reader gets back
        // null or an empty list respectively.
        if (bookDetails == null) {
            writeInt(0)
        } else {
            val tmpBookDetails = bookDetails!!
            val size = tmpBookDetails.size
            // presence flag, then item count, then the items
            writeInt(1)
            writeInt(size)
            for (bookDetail in tmpBookDetails) {
                bookDetail.writeToParcel(this, flags)
            }
        }
        // For example, customerId 42 writes 1 then 42, while null writes just 0 with no value
        // after it.
        if (customerId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(customerId!!)
        }
        if (clinicId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(clinicId!!)
        }
        writeString(clinicNameNote)
    }

    companion object CREATOR : Parcelable.Creator<ActualDateRequest> {
        override fun createFromParcel(parcel: Parcel): ActualDateRequest {
            return ActualDateRequest(
                    actualDate = parcel.readString(),
                    bookDetails = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val list = ArrayList<BookDetail>(size)
                        for (i in 0 until size) {
                            // Each BookDetail reads its own fields from the same parcel, so its
                            // read and write orders must match too.
                            list.add(BookDetail.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    customerId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    clinicId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    clinicNameNote = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ActualDateRequest?> {
            return arrayOfNulls(size)
        }
    }
}
