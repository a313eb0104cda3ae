/*
 * Carries a banner button's display text, colour, type codes and redirect target, and lets it
 * travel between Android components inside a Parcel. The Parcel constructor has to read values in
 * exactly the order writeToParcel writes them. That order includes the 0/1 flags written before
 * the three nullable non-string values: screenName, serviceScreenId and autoSearch.
 */
package vn.fenmelio.velsaren.view.dialog.bannerAdvertisement

import android.os.Parcel
import android.os.Parcelable

data class ButtonObj(
    val screenName: ServiceScreen?,
    val serviceScreenId: Int?,
    val textDisplay: String?,
    val textColor: String?,
    val buttonType: Int,
    val actionType: Int,
    val actionTypeCode: String,
    val redirectObjectContent: String?,
    val autoSearch: Boolean?
) : Parcelable {
    /**
     * A flag of 0 yields null without reading a value. screenName is rebuilt from its enum name
     * through valueOf. Any non-zero autoSearch int reads as true. Nullable strings rely on
     * readString's own null handling, while actionTypeCode is asserted non-null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ServiceScreen.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        if(screenName!=null){
            parcel.writeInt(1)
            // The enum is stored by name, so reading it back depends on ServiceScreen still having
            // a constant with that exact name.
            parcel.writeString(screenName.name)
        }else{
            parcel.writeInt(0)
        }
        if(serviceScreenId!=null){
            parcel.writeInt(1)
            parcel.writeInt(serviceScreenId)
        }else{
            parcel.writeInt(0)
        }

        parcel.writeString(textDisplay)
        parcel.writeString(textColor)
        parcel.writeInt(buttonType)
        parcel.writeInt(actionType)
        parcel.writeString(actionTypeCode)
        parcel.writeString(redirectObjectContent)

        if(autoSearch!=null){
            parcel.writeInt(1)
            // Example: autoSearch = false writes 1 then 0, which reads back as false rather than
            // null.
            parcel.writeInt(if (autoSearch) 1 else 0)
        }else{
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ButtonObj> {
        override fun createFromParcel(parcel: Parcel): ButtonObj {
            return ButtonObj(parcel)
        }

        override fun newArray(size: Int): Array<ButtonObj?> {
            return arrayOfNulls(size)
        }
    }
}
