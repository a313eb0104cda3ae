/*
 * Holds a popup's optional title and description and writes them to a Parcel as two strings, title
 * first, which the Creator reads back in that order.
 */
package vn.fenmelio.velsaren.view.private_custom_service.model

import android.os.Parcel
import android.os.Parcelable

data class PopupContent(
    val title: String?,
    val description: String?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null strings are written as null and read back as null, so either field may be absent.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
    }

    class Creator : Parcelable.Creator<PopupContent> {
        override fun createFromParcel(parcel: Parcel): PopupContent {
            return PopupContent(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PopupContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopupContent> = Creator()
    }
}
