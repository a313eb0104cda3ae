/*
 * Holds app and store settings that Gson decodes from JSON and that Android components pass to
 * each other as a Parcelable. A parcel is read back by position as an Int, five Strings and an
 * Int, so writeToParcel and createFromParcel must keep the same field order.
 */
package vn.fenmelio.velsaren.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymeInfo(
    @SerializedName("appId") val appId: Int,
    @SerializedName("secretKey") val secretKey: String,
    @SerializedName("publicKey") val publicKey: String,
    @SerializedName("appPublicKey") val appPublicKey: String,
    @SerializedName("appPrivateKey") val appPrivateKey: String,
    @SerializedName("appToken") val appToken: String,
    @SerializedName("storeId") val storeId: Int
) : Parcelable {

    /**
     * createFromParcel reads the fields back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(appId)
        parcel.writeString(secretKey)
        parcel.writeString(publicKey)
        parcel.writeString(appPublicKey)
        parcel.writeString(appPrivateKey)
        parcel.writeString(appToken)
        parcel.writeInt(storeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymeInfo> {
        /**
         * Each readString result is asserted non-null, so a parcel that holds a null string throws
         * instead of building the object.
         */
        override fun createFromParcel(parcel: Parcel): PaymeInfo {
            return PaymeInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PaymeInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymeInfo> = Creator()
    }
}
