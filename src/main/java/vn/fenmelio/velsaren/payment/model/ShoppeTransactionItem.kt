/*
 * Holds one transaction record whose JSON keys Gson maps through SerializedName, and lets it cross
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * twelve fields in the same order and with the same types, since a Parcel holds no field names.
 * Nullable numbers get an int flag before their value. CREATOR rebuilds each instance through that
 * constructor.
 */
package vn.fenmelio.velsaren.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShoppeTransactionItem(
    @SerializedName("requestId") val requestId: String?,
    @SerializedName("amount") val amount: Long?,
    @SerializedName("createTime") val createTime: Long?,
    @SerializedName("updateTime") val updateTime: Long?,
    @SerializedName("transactionSn") val transactionSn: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("transactionType") val transactionType: Int?,
    @SerializedName("merchantExtId") val merchantExtId: String?,
    @SerializedName("userIdHash") val userIdHash: String?,
    @SerializedName("storeExtId") val storeExtId: String?,
    @SerializedName("terminalId") val terminalId: String?,
    @SerializedName("promoIdApplied") val promoIdApplied: String?
) : Parcelable {

    // Each nullable number is preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        // For amount = 5000 the parcel gets int 1 then long 5000. For null only int 0 is written,
        // and the constructor then skips readLong.
        if (amount == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(amount) }
        if (createTime == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(createTime) }
        if (updateTime == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(updateTime) }
        parcel.writeString(transactionSn)
        // status and transactionType go out as Int, not Long, to match the constructor's readInt.
        // A type mismatch here would shift every later field.
        if (status == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(status) }
        if (transactionType == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(transactionType) }
        parcel.writeString(merchantExtId)
        parcel.writeString(userIdHash)
        parcel.writeString(storeExtId)
        parcel.writeString(terminalId)
        parcel.writeString(promoIdApplied)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through its CREATOR name when it unparcels.
     */
    companion object CREATOR : Parcelable.Creator<ShoppeTransactionItem> {
        override fun createFromParcel(parcel: Parcel): ShoppeTransactionItem {
            return ShoppeTransactionItem(parcel)
        }

        /**
         * Parcel fills these null slots when it reads an array.
         */
        override fun newArray(size: Int): Array<ShoppeTransactionItem?> {
            return arrayOfNulls(size)
        }
    }
}
