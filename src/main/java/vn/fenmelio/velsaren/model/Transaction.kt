/*
 * Carries one transaction record across Android Parcel boundaries by writing its fields in a fixed
 * sequence and rebuilding them in that same sequence. writeToParcel and CREATOR.createFromParcel
 * form a pair: each reads exactly what the other wrote, so field order is shared state between
 * them. Nullable Int and Branch values carry a presence flag, while nullable strings go through
 * writeString and readString as they are. A nested Branch is written and read in place, in the
 * middle of the stream.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class Transaction(
    val id: Int,
    val transactionCode: String?,
    val monthYear: String?,
    val currencyId: Int,
    val currencyCode: String?,
    val transactionType: Int,
    val transactionTypeCode: String?,
    val transactionTypeDisplay: String?,
    val gatewaySourceCode: String?,
    val sourceMoney: String?,
    val paymentMethod: String?,
    val paymentMethodDisplay: String?,
    val clientId: Int,
    val branchId: Int,
    val transactionTime: String?,
    val dateDisplay: String?,
    val amount: Int,
    val amountDisplay: String?,
    val status: Int?,
    val statusDisplay: String?,
    val branch: Branch?,
    val timeDisplay: String?,
    val transactionFee: Float,
    val transactionMessage: String?,
    val objectSourceTypeDisplay: String?,
    val objectSourceType: String?,
    val objectSourceId: Int?
    ): Parcelable {

    /**
     * The write order here must match the argument order in createFromParcel field for field;
     * adding, removing or reordering one side without the other shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(transactionCode)
        parcel.writeString(monthYear)
        parcel.writeInt(currencyId)
        parcel.writeString(currencyCode)
        parcel.writeInt(transactionType)
        parcel.writeString(transactionTypeCode)
        parcel.writeString(transactionTypeDisplay)
        parcel.writeString(gatewaySourceCode)
        parcel.writeString(sourceMoney)
        parcel.writeString(paymentMethod)
        parcel.writeString(paymentMethodDisplay)
        parcel.writeInt(clientId)
        parcel.writeInt(branchId)
        parcel.writeString(transactionTime)
        parcel.writeString(dateDisplay)
        parcel.writeInt(amount)
        parcel.writeString(amountDisplay)
        // Nullable values are prefixed with a presence flag (0 = null, 1 = value follows)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After the flag 1, the next Int is the value itself, so the reader consumes two Ints
            // here and only one when the flag is 0.
            parcel.writeInt(status)
        }
        parcel.writeString(statusDisplay)
        if (branch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Branch's fields go inline into this same parcel, so the reader depends on
            // Branch.CREATOR consuming exactly what Branch.writeToParcel wrote before timeDisplay
            // follows.
            branch.writeToParcel(parcel, flags)
        }
        parcel.writeString(timeDisplay)
        parcel.writeFloat(transactionFee)
        parcel.writeString(transactionMessage)
        parcel.writeString(objectSourceTypeDisplay)
        parcel.writeString(objectSourceType)
        if (objectSourceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(objectSourceId)
        }
    }

    /**
     * A return of 0 declares that no special contents, such as file descriptors, are included.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Transaction> {
            override fun createFromParcel(parcel: Parcel): Transaction {
                // Arguments are read positionally. For example, a flag of 0 before status yields
                // null, and the next read is statusDisplay.
                return Transaction(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) { null } else { parcel.readInt() },
                    parcel.readString(),
                    if(parcel.readInt() == 0) { null } else { Branch.CREATOR.createFromParcel(parcel) },
                    parcel.readString(),
                    parcel.readFloat(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) { null } else { parcel.readInt() }
                )
            }

            // The array comes back filled with nulls at the requested size, for the framework to
            // populate.
            override fun newArray(size: Int): Array<Transaction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
