/*
 * Carries one vaccine entry between Android components by flattening it into a Parcel.
 * writeToParcel emits the fourteen properties in declaration order, and the CREATOR companion
 * reads them back in exactly that order, so the two must always change together. Each nullable
 * Int, the nullable Boolean and the medicine list are preceded by a presence int (1 present, 0
 * null), while strings rely on Parcel's own null handling in writeString and readString.
 */
package vn.fenmelio.velsaren.model.vaccine

import android.os.Parcel
import android.os.Parcelable

data class Vaccine(
    val vaccinationBookDetailId: Int? = null,
    val vaccineDetailId: Int? = null,
    val vaccineId: Int? = null,
    val vaccineName: String? = null,
    val vaccinationBookDetailName: String? = null,
    val namePerShots: String? = null,
    val isDose: Boolean? = null,
    var clinicId: Int?,
    var clinicNameNote: String?,
    var medicines: ArrayList<Medicine>? = null,
    var isCheck: Boolean = false,
    val vaccineMedicineNameNote: String?,
    val vaccineMedicineId: Int?,
    val pregnancyNumber: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Vaccine> {
        override fun createFromParcel(parcel: Parcel): Vaccine {
            // Arguments follow the constructor's positional order, which is also the write order;
            // a read out of place shifts every later field.
            return Vaccine(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) null else {
                        // presence flag is followed by the element count
                        val size = parcel.readInt()
                        // The count sizes the ArrayList; a list written as empty is stored as 1, 0
                        // and reads back as an empty list, not null.
                        ArrayList<Medicine>(size).apply {
                            repeat(size) {
                                // Each element is decoded by Medicine.CREATOR, which must consume
                                // exactly what Medicine.writeToParcel wrote or every following
                                // field misaligns.
                                add(Medicine.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                },
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Vaccine?> {
            // Returns a null-filled array of the requested length for the framework to fill.
            return Array(size) { null }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable Ints are written as a presence flag plus value: an id of 42 becomes 1, 42,
        // while null becomes a single 0, matching the readInt().let pattern in createFromParcel.
        vaccinationBookDetailId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        vaccineDetailId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        vaccineId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(vaccineName)
        parcel.writeString(vaccinationBookDetailName)
        parcel.writeString(namePerShots)
        isDose?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        clinicId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(clinicNameNote)
        // Writes 1, the size, then each Medicine in list order; two medicines give 1, 2, the first
        // medicine's data, then the second's.
        medicines?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { medicine ->
                medicine.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        // isCheck is non-null, so it takes a single int with no presence flag and reads back as
        // readInt() != 0.
        parcel.writeInt(if (isCheck) 1 else 0)
        parcel.writeString(vaccineMedicineNameNote)
        vaccineMedicineId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(pregnancyNumber)
    }
}
