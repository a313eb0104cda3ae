/*
 * Holds one prescription summary and passes it through an Android Parcel field by field. The
 * private constructor behind CREATOR reads the fields back in the same order.
 */
package vn.fenmelio.velsaren.view.pharmacy.model

import android.os.Parcel
import android.os.Parcelable

data class Prescriptions (
    val prescriptionId: Int,
    val collaboratorId: Int,
    val collaboratorName: String?,
    val customerName: String?,
    val finishedDate: String,
    val finishedDateDisplay: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Prescriptions> {
        override fun createFromParcel(src: Parcel): Prescriptions = Prescriptions(src)
        override fun newArray(size: Int): Array<Prescriptions?> = arrayOfNulls(size)
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later value. finishedDate is asserted non-null because its property type does
     * not allow null.
     */
    private constructor(src: Parcel) : this(
        src.readInt(),
        src.readInt(),
        src.readString(),
        src.readString(),
        src.readString()!!,
        src.readString()
    )

    override fun describeContents(): Int = 0

    /**
     * prescriptionId is written first, as the receiver of run. The block then writes the other
     * five fields, so the block's result is the Unit from the last write.
     */
    override fun writeToParcel(dst: Parcel, flg: Int) = dst.writeInt(prescriptionId).run {
        dst.writeInt(collaboratorId)
        dst.writeString(collaboratorName)
        dst.writeString(customerName)
        dst.writeString(finishedDate)
        dst.writeString(finishedDateDisplay)
    }
}
