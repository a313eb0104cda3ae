/*
 * Bundles an optional customer list and an optional vaccination book list into one Parcelable.
 * Each list is written as a presence flag, then a count, then each element through its own
 * writeToParcel. The Parcel constructor rebuilds the lists in that order using the element types'
 * CREATOR objects, so the customers block must stay before the books block.
 */
package vn.fenmelio.velsaren.model.vaccine

import android.os.Parcel
import android.os.Parcelable

import vn.fenmelio.velsaren.model.doctor.Patient

data class VaccinationResponse(
     val customers: List<Patient>? = null,
     val vaccinationBooks: List<VaccinationBook>? = null
) : Parcelable {
    // Each list is preceded by a 0/1 presence flag, then its size
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // The count sets how many elements are read; for example, a flag of 1 with size 0
            // gives an empty list rather than null, so empty and missing lists stay distinct.
            val size = parcel.readInt()
            val list = ArrayList<Patient>(size)
            repeat(size) { list.add(Patient.CREATOR.createFromParcel(parcel)) }
            list
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<VaccinationBook>(size)
            repeat(size) { list.add(VaccinationBook.CREATOR.createFromParcel(parcel)) }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (customers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writing the size before the elements lets the reader preallocate the list and stop
            // exactly where the books block begins.
            parcel.writeInt(customers.size)
            for (customer in customers) {
                customer.writeToParcel(parcel, flags)
            }
        }
        if (vaccinationBooks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vaccinationBooks.size)
            for (book in vaccinationBooks) {
                book.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VaccinationResponse> {
        override fun createFromParcel(parcel: Parcel): VaccinationResponse {
            return VaccinationResponse(parcel)
        }

        override fun newArray(size: Int): Array<VaccinationResponse?> {
            return arrayOfNulls(size)
        }
    }

}
