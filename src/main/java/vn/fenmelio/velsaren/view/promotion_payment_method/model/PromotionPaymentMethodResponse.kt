/*
 * Wraps the single code string from a Gson-parsed response so it can be passed between Android
 * components as a Parcelable.
 */
package vn.fenmelio.velsaren.view.promotion_payment_method.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PromotionPaymentMethodResponse(
        @SerializedName("code")
        val code: String
): Parcelable{
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
                out.apply {
                        writeString(code)
                }
        }

        companion object CREATOR : Parcelable.Creator<PromotionPaymentMethodResponse> {
                override fun createFromParcel(parcel: Parcel): PromotionPaymentMethodResponse {
                        // Reads back the one string written by writeToParcel; the !! throws
                        // NullPointerException if code was written as null.
                        return PromotionPaymentMethodResponse(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<PromotionPaymentMethodResponse?> {
                        return arrayOfNulls(size)
                }
        }
}
