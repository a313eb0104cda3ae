/*
 * Carries the optional promotion detail returned for a payment, filled by Gson from the promoMix
 * key and parcelable across Android components. Its single field is written as a 0 or 1 flag,
 * followed by the object only when it is present.
 */
package vn.fenmelio.velsaren.view.promotion_payment_method.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DetailPromoPaymentResponse(
    @SerializedName("promoMix")
    val promoMix: PromoMixObj?
) : Parcelable {
    /**
     * A 0 flag gives a null promoMix without reading further, while any other value hands the rest
     * of the parcel to PromoMixObj's creator.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PromoMixObj.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag followed by the nested object
        if (promoMix == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            promoMix.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DetailPromoPaymentResponse> {
        override fun createFromParcel(parcel: Parcel): DetailPromoPaymentResponse {
            return DetailPromoPaymentResponse(parcel)
        }

        override fun newArray(size: Int): Array<DetailPromoPaymentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
