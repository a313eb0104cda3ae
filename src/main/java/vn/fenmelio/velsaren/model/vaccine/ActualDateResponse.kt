/*
 * Wraps optional customer info and vaccination data for Parcel transport. Each nested object is
 * preceded by a 1 or 0 presence int and written by its own writeToParcel, and CREATOR reads them
 * back in the same order.
 */
package vn.fenmelio.velsaren.model.vaccine

import android.os.Parcel
import android.os.Parcelable

data class ActualDateResponse(
        val customerInfo: CustomerInfo?,
        val vaccine: Vaccination?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        if (customerInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            customerInfo.writeToParcel(this, flags)
        }
        if (vaccine == null) {
            writeInt(0)
        } else {
            writeInt(1)
            vaccine.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ActualDateResponse> {
        override fun createFromParcel(parcel: Parcel): ActualDateResponse {
            return ActualDateResponse(
                    if (parcel.readInt() == 0) null else CustomerInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Vaccination.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ActualDateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
