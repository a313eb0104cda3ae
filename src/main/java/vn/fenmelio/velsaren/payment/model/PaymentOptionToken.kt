/*
 * Holds whether a payment token should be saved, plus an optional description, filled by Gson and
 * parcelled for Android. The flag is written as 1 or 0 and read back as true for any nonzero
 * value, then the description follows, and createFromParcel reads both in that same order.
 */
package vn.fenmelio.velsaren.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentOptionToken(
    @SerializedName("isSaveToken")
    val isSaveToken: Boolean,
    @SerializedName("tokenDescription")
    val tokenDescription: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isSaveToken) 1 else 0)
        out.writeString(tokenDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentOptionToken> {
            override fun createFromParcel(parcel: Parcel): PaymentOptionToken {
                return PaymentOptionToken(
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PaymentOptionToken?> {
                return arrayOfNulls(size)
            }
        }
    }
}
