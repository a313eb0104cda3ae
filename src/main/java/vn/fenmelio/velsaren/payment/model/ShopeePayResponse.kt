/*
 * Holds two nullable strings from a payment response decoded by Gson, and parcels them for passing
 * between Android components. Both are written and read with writeString and readString in the
 * same order, which handle null without a separate flag.
 */
package vn.fenmelio.velsaren.payment.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ShopeePayResponse(
    @SerializedName("requestId")
    val requestId: String?,
    @SerializedName("redirectUrlHttp")
    val redirectUrlHttp: String?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        parcel.writeString(redirectUrlHttp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopeePayResponse> =
            object : Parcelable.Creator<ShopeePayResponse> {
                override fun createFromParcel(parcel: Parcel): ShopeePayResponse {
                    return ShopeePayResponse(parcel)
                }

                // Parcel uses newArray to build typed arrays, filled with nulls until read.
                override fun newArray(size: Int): Array<ShopeePayResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
