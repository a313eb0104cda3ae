/*
 * Describes a request for a promotion's details, pairing optional verification data with an
 * optional promotion id under their JSON keys. Both nullable fields are parceled as a flag
 * followed by the value, and the Parcel constructor reads them back in the same order.
 */
package vn.fenmelio.velsaren.view.promotion_payment_method.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class DetailPromoRequest(
    @SerializedName("verifyData")
    val verifyData: VerifyData?,
    @SerializedName("promoMixId")
    val promoMixId: Int?

) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so verifyData's flag and body are read
     * before the id's flag; a null verifyData with id 42 is written as 0, 1, 42.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<VerifyData>().createFromParcel(parcel),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each nullable value is preceded by a presence flag
        if (verifyData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            verifyData.writeToParcel(parcel, flags)
        }
        if (promoMixId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(promoMixId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DetailPromoRequest> {
        override fun createFromParcel(parcel: Parcel): DetailPromoRequest {
            return DetailPromoRequest(parcel)
        }

        override fun newArray(size: Int): Array<DetailPromoRequest?> {
            return arrayOfNulls(size)
        }
    }
}
