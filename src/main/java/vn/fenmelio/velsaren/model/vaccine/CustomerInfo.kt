/*
 * Carries a customer's id, birth date strings, name, a YearMonth value and a pregnancy-button flag
 * across Parcel boundaries. writeToParcel writes the fields in declaration order, and puts a 0/1
 * presence int before each nullable non-string field. The Parcel constructor reads them in the
 * same sequence, so adding or reordering a field means changing both sides.
 */
package vn.fenmelio.velsaren.model.vaccine

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class CustomerInfo(
    val customerId: Int? = null,
    val dob: String? = null,
    val dobDisplay: String? = null,
    val customerName: String? = null,
    val yearMonth: YearMonth? = null,
    val showButtonPregnancy: Boolean? = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        with(parcel) {
            if (readInt() == 0) null else readInt()
        },
        with(parcel) {
            readString()
        },
        with(parcel) {
            readString()
        },
        with(parcel) {
            readString()
        },
        with(parcel) {
            // After the flag, the nested YearMonth is rebuilt through the creator that
            // parcelableCreator finds for it. It reads exactly what YearMonth.writeToParcel wrote.
            if (readInt() == 0) null else parcelableCreator<YearMonth>().createFromParcel(parcel)
        },
        with(parcel) {
            if (readInt() == 0) null else readInt() != 0
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.customerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The smart cast works because customerId is a val, so no !! is needed.
            parcel.writeInt(this.customerId)
        }
        parcel.writeString(this.dob)
        parcel.writeString(this.dobDisplay)
        parcel.writeString(this.customerName)
        if (this.yearMonth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            yearMonth.writeToParcel(parcel, flags)
        }
        if (this.showButtonPregnancy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.showButtonPregnancy) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomerInfo> {
            override fun createFromParcel(parcel: Parcel): CustomerInfo {
                return CustomerInfo(parcel)
            }

            override fun newArray(size: Int): Array<CustomerInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
