/*
 * Describes a customer record whose fields are all nullable and lets Android pass it between
 * components through a Parcel. writeToParcel writes the fields one after another in constructor
 * order, and the nested Creator reads them back in that same order. String fields are written
 * directly. Int, Boolean and the nested YearMonthForPerson each get an int presence flag first.
 * Writer and reader must change together, or every later field is misread.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le.model

import android.os.Parcel
import android.os.Parcelable

data class Customer(
    val avatar: String? = null,
    val contactPhone: String? = null,
    val dob: String? = null,
    val dobDisplay: String? = null,
    val genderCode: String? = null,
    val genderName: String? = null,
    val id: Int? = null,
    val isCustomerRequest: Boolean? = null,
    val name: String? = null,
    val phone: String? = null,
    val phoneDisplay: String? = null,
    val relationName: String? = null,
    val year: Int? = null,
    val yearMonthForPerson: YearMonthForPerson? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(contactPhone)
        parcel.writeString(dob)
        parcel.writeString(dobDisplay)
        parcel.writeString(genderCode)
        parcel.writeString(genderName)
        // A null Int is written as a lone 0. Otherwise 1 is written and then the value, so id = 42
        // becomes 1, 42.
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (isCustomerRequest == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // After the flag, the Boolean is stored as int 1 or 0. So false writes 1, 0 and null
            // writes just 0.
            parcel.writeInt(if (isCustomerRequest) 1 else 0)
        }
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(phoneDisplay)
        parcel.writeString(relationName)
        if (year == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(year)
        }
        // The nested object is written inline after its flag, so its own read and write order must
        // also stay in step.
        if (yearMonthForPerson == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            yearMonthForPerson.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Customer> {
        /**
         * Kotlin evaluates these arguments left to right, which matches the write order. Each
         * if-expression reads the flag first and reads the value only when the flag is nonzero.
         */
        override fun createFromParcel(parcel: Parcel): Customer = Customer(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() != 0) YearMonthForPerson.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<Customer?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Customer> = Creator()
    }
}
