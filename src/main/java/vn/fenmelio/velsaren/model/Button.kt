/*
 * Makes a button's display and action settings Parcelable by hand, so writeToParcel and
 * Creator.createFromParcel must keep the same field order. Strings go through writeString and
 * readString, which carry null, while the Boolean travels as an Int.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class Button(
    val actionType: Int,
    val actionTypeCode: String?,
    val autoSearch: Boolean,
    val backgroundColor: String?,
    val buttonType: Int,
    val redirectObjectContent: String?,
    val screenName: String?,
    val serviceScreenId: Int,
    val textColor: String?,
    val textDisplay: String?
) : Parcelable {
    class Creator : Parcelable.Creator<Button> {

        override fun createFromParcel(parcel: Parcel) = Button(
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Button>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Button> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(actionType)
        out.writeString(actionTypeCode)
        // The Boolean is stored as 1 or 0, and createFromParcel treats any nonzero Int as true.
        out.writeInt(if (autoSearch) 1 else 0)
        out.writeString(backgroundColor)
        out.writeInt(buttonType)
        out.writeString(redirectObjectContent)
        out.writeString(screenName)
        // Adding or reordering fields here needs the same change in createFromParcel, or later
        // reads misalign.
        out.writeInt(serviceScreenId)
        out.writeString(textColor)
        out.writeString(textDisplay)
    }
}
