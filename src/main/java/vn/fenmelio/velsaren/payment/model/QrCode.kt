/*
 * Carries three nullable codes parsed by Gson from JSON and passes them between Android components
 * as a Parcelable. Each is written with writeString, which accepts null, and is read back by the
 * private constructor in the same order, so the two sequences of fields must stay aligned.
 */
package vn.fenmelio.velsaren.payment.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class QrCode(
    @SerializedName("clientCode")
    val clientCode: String?,
    @SerializedName("clinicCode")
    val clinicCode: String?,
    @SerializedName("currencyCode")
    val currencyCode: String?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientCode)
        parcel.writeString(clinicCode)
        parcel.writeString(currencyCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QrCode> = object : Parcelable.Creator<QrCode> {
            override fun createFromParcel(parcel: Parcel): QrCode {
                return QrCode(parcel)
            }

            // Parcel uses newArray to build typed arrays of this class, filled with nulls until
            // read.
            override fun newArray(size: Int): Array<QrCode?> {
                return arrayOfNulls(size)
            }
        }
    }
}
