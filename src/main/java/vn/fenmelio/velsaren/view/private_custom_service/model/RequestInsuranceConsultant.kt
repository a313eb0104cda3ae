/*
 * Holds an optional title and content and parcels them as two strings in that order, with the
 * Creator reading them back the same way.
 */
package vn.fenmelio.velsaren.view.private_custom_service.model

import android.os.Parcel
import android.os.Parcelable

data class RequestInsuranceConsultant(
    val title: String?,
    val content: String?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Swapping these writes without swapping the reads in createFromParcel would put the title
     * into content and the content into title.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
    }

    class Creator : Parcelable.Creator<RequestInsuranceConsultant> {
        override fun createFromParcel(parcel: Parcel): RequestInsuranceConsultant {
            return RequestInsuranceConsultant(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RequestInsuranceConsultant?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestInsuranceConsultant> = Creator()
    }
}
