/*
 * Carries two optional lists, prescriptions and order prescriptions, through an Android Parcel.
 * writeToParcel writes each list as a flag, then a count, then the items. The private constructor
 * reads that same sequence back. It uses Prescriptions.CREATOR for the first list and the creator
 * from parcelableCreator for the second.
 */
package vn.fenmelio.velsaren.view.pharmacy.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class PrescriptionsV2Response(
    val prescriptions: List<Prescriptions>?,
    val orderPrescriptions: List<OrderPrescription>?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<PrescriptionsV2Response> {
        override fun createFromParcel(parcel: Parcel): PrescriptionsV2Response =
            PrescriptionsV2Response(parcel)

        override fun newArray(size: Int): Array<PrescriptionsV2Response?> = arrayOfNulls(size)
    }

    // Each list is written as a presence flag (0 = null), then its size, then the items.
    private constructor(src: Parcel) : this(
        if (src.readInt() == 0) null
        else MutableList(src.readInt()) { Prescriptions.CREATOR.createFromParcel(src) },
        if (src.readInt() == 0) null
        else MutableList(src.readInt()) { parcelableCreator<OrderPrescription>().createFromParcel(src) }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dst: Parcel, flg: Int) {
        // A null list writes a single 0. A two-item list writes 1, 2 and then both items, so null
        // and empty lists remain distinct.
        if (prescriptions == null) {
            dst.writeInt(0)
        } else {
            dst.writeInt(1)
            dst.writeInt(prescriptions.size)
            for (item in prescriptions) {
                // Items are written without a type header, which matches the reader calling
                // createFromParcel directly on the known class.
                item.writeToParcel(dst, flg)
            }
        }
        // This block must come after the prescriptions block because the constructor reads the two
        // lists in that order.
        if (orderPrescriptions == null) {
            dst.writeInt(0)
        } else {
            dst.writeInt(1)
            dst.writeInt(orderPrescriptions.size)
            for (item in orderPrescriptions) {
                item.writeToParcel(dst, flg)
            }
        }
    }
}
