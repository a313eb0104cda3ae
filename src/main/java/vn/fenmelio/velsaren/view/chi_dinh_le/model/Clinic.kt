/*
 * Clinic is a data holder with all-nullable fields that Android can pass between components as a
 * Parcel. writeToParcel writes every field in declaration order, and the private constructor,
 * called through CREATOR.createFromParcel, reads them back positionally in that same order.
 * Nullable Int and Boolean fields and the MedicalDomain list go through companion helpers that
 * write a presence flag before the value, and their read helpers consume that flag first. Any
 * field added, removed or reordered must change both sides identically, or every later read will
 * be misaligned.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le.model

import android.os.Parcel
import android.os.Parcelable

data class Clinic(
    val addrNo: String? = null,
    val clientCode: String? = null,
    val clinicMedicalTypes: List<String>? = null,
    val clinicType: String? = null,
    val code: String? = null,
    val displayConfig: Int? = null,
    val districtCode: String? = null,
    val districtName: String? = null,
    val facility: String? = null,
    val fullAddress: String? = null,
    val id: Int? = null,
    val isDeactive: Boolean? = null,
    val isVerified: Boolean? = null,
    val lat: Int? = null,
    val long: Int? = null,
    val mapImage: String? = null,
    val markerIcon: String? = null,
    val maxAppPerTimeSlot: Int? = null,
    val medicalDomains: List<MedicalDomain?>? = null,
    val name: String? = null,
    val phone: String? = null,
    val provinceCode: String? = null,
    val provinceName: String? = null,
    val timeSlot: Int? = null,
    val urlImage: String? = null,
    val urlImages: List<String?>? = null,
    val wardCode: String? = null,
    val wardName: String? = null
) : Parcelable {
    /**
     * Arguments map to constructor parameters by position only, so each read here must line up
     * with the write at the same position in writeToParcel. Passing MedicalDomain as the creator
     * refers to its companion object, which must implement Parcelable.Creator<MedicalDomain>.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcelableInt(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcelableInt(parcel),
        parcelableBoolean(parcel),
        parcelableBoolean(parcel),
        parcelableInt(parcel),
        parcelableInt(parcel),
        parcel.readString(),
        parcel.readString(),
        parcelableInt(parcel),
        parcelableParcelableList(parcel, MedicalDomain),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcelableInt(parcel),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Every write here must mirror the read at the same position in the private constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addrNo)
        parcel.writeString(clientCode)
        parcel.writeStringList(clinicMedicalTypes)
        parcel.writeString(clinicType)
        parcel.writeString(code)
        parcelableIntWriteToParcel(parcel, displayConfig)
        parcel.writeString(districtCode)
        parcel.writeString(districtName)
        parcel.writeString(facility)
        parcel.writeString(fullAddress)
        parcelableIntWriteToParcel(parcel, id)
        parcelableBooleanWriteToParcel(parcel, isDeactive)
        parcelableBooleanWriteToParcel(parcel, isVerified)
        parcelableIntWriteToParcel(parcel, lat)
        parcelableIntWriteToParcel(parcel, long)
        parcel.writeString(mapImage)
        parcel.writeString(markerIcon)
        parcelableIntWriteToParcel(parcel, maxAppPerTimeSlot)
        // The list is written as a list flag, then the size, then a flag and the field data for
        // each element. For example, [d, null] becomes 1, 2, 1, d's fields, 0.
        parcelableParcelableListWriteToParcel(parcel, medicalDomains, flags)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(provinceCode)
        parcel.writeString(provinceName)
        parcelableIntWriteToParcel(parcel, timeSlot)
        parcel.writeString(urlImage)
        parcel.writeStringList(urlImages)
        parcel.writeString(wardCode)
        parcel.writeString(wardName)
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Android
     * Parcelable framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<Clinic> {
        override fun createFromParcel(parcel: Parcel): Clinic {
            return Clinic(parcel)
        }

        override fun newArray(size: Int): Array<Clinic?> {
            return arrayOfNulls(size)
        }

        // Nullable values are stored behind a presence flag: 0 = null, 1 = value follows.
        private fun parcelableInt(parcel: Parcel): Int? {
            return if (parcel.readInt() == 0) null else parcel.readInt()
        }

        private fun parcelableBoolean(parcel: Parcel): Boolean? {
            // Any nonzero stored int reads back as true. A null value takes one int (0), while
            // true takes two ints (1, 1).
            return if (parcel.readInt() == 0) null else parcel.readInt() != 0
        }

        private fun <T> parcelableParcelableList(parcel: Parcel, creator: Parcelable.Creator<T>): List<T?>? {
            if (parcel.readInt() == 0) {
                return null
            }
            // The size is only present when the list flag is nonzero, so it must be read after
            // that check.
            val size = parcel.readInt()
            val list = ArrayList<T?>(size)
            var index = 0
            while (index != size) {
                // Each element carries its own null flag. When the flag is nonzero, the creator
                // reads the element's fields directly after it.
                list.add(if (parcel.readInt() == 0) null else creator.createFromParcel(parcel))
                index++
            }
            return list
        }

        /**
         * This pairs with parcelableInt: 42 is written as 1, 42, and null as a single 0.
         */
        private fun parcelableIntWriteToParcel(parcel: Parcel, value: Int?) {
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(value)
            }
        }

        private fun parcelableBooleanWriteToParcel(parcel: Parcel, value: Boolean?) {
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (value) 1 else 0)
            }
        }

        private fun parcelableParcelableListWriteToParcel(parcel: Parcel, list: List<MedicalDomain?>?, flags: Int) {
            if (list == null) {
                parcel.writeInt(0)
                return
            }
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (domain in list) {
                if (domain == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                // The domain serializes its own fields here. Its creator must read them back in
                // the same order for the elements that follow to stay aligned.
                domain.writeToParcel(parcel, flags)
            }
        }
    }
}
