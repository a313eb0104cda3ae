/*
 * Holds the voucher code, optional verification data and paging values sent when applying a
 * promotion, with Gson names matching the JSON keys. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so the two must change together, and CREATOR routes
 * Android's unparceling through that constructor.
 */
package vn.fenmelio.velsaren.view.promotion_payment_method.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class ApplyPromoRequest(

    @SerializedName("voucherCode")
    val voucherCode: String?,
    @SerializedName("verifyData")
    val verifyData: VerifyData?,
    @SerializedName("pageIndex")
    val pageIndex: Int,
    @SerializedName("pageSize")
    val pageSize: Int
) : Parcelable {
    /**
     * A 0 flag gives a null verifyData; any other flag lets VerifyData's creator consume the
     * following bytes before the two paging ints are read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<VerifyData>().createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(voucherCode)
        // presence flag followed by the nested object
        if (verifyData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            verifyData.writeToParcel(parcel, flags)
        }
        parcel.writeInt(pageIndex)
        parcel.writeInt(pageSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplyPromoRequest> {
        override fun createFromParcel(parcel: Parcel): ApplyPromoRequest {
            return ApplyPromoRequest(parcel)
        }

        override fun newArray(size: Int): Array<ApplyPromoRequest?> {
            return arrayOfNulls(size)
        }
    }
}
