/*
 * Carries the success and failure popups of a custom service detail across a Parcel. Each popup is
 * written as an int presence flag, 0 for null and 1 for present, followed by the popup's own
 * fields, and the Creator reads the same flags in the same order.
 */
package vn.fenmelio.velsaren.view.private_custom_service.model

import android.os.Parcel
import android.os.Parcelable

data class CustomServiceDetailResponse(
    val popupSuccess: PopupContent?,
    val popupFailure: PopupContent?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (popupSuccess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            popupSuccess.writeToParcel(parcel, flags)
        }

        if (popupFailure == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            popupFailure.writeToParcel(parcel, flags)
        }


    }

    class Creator : Parcelable.Creator<CustomServiceDetailResponse> {
        override fun createFromParcel(parcel: Parcel): CustomServiceDetailResponse {
            // Arguments are evaluated in order, so the first flag belongs to popupSuccess. For
            // example, a parcel holding 0, 1, title, description gives a null success popup and a
            // filled failure popup.
            return CustomServiceDetailResponse(
                if (parcel.readInt() == 0) null else PopupContent.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) PopupContent.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<CustomServiceDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomServiceDetailResponse> = Creator()
    }
}
