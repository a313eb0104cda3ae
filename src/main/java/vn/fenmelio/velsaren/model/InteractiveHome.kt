/*
 * Holds a record of numeric ids, text fields, a flag and two values stored by name, and flattens
 * it into an Android Parcel. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. Both must always change together.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

import vn.fenmelio.velsaren.view.dialog.bannerAdvertisement.ServiceScreen

data class InteractiveHome(
    val id: Long,
    val businessType: String,
    val businessTypeCode: String,
    val title: String,
    val avatar: String,
    val content: String,
    val contentSub: String,
    val createdDate: String,
    val dateDisplay: String,
    val dayOfWeekDisplay: String,
    val objectType: String,
    val groupService: GroupService,
    val autoSearch: Boolean,
    val screenName: ServiceScreen,
    val ratingObjectId: Int,
    val orderId: Int,
    val invId: Int,
) : Parcelable {
    /**
     * Any null string makes the !! throw a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        GroupService.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        ServiceScreen.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
    )

    /**
     * This order is the wire format: adding or moving one write without the same change in the
     * constructor shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(businessType)
        parcel.writeString(businessTypeCode)
        parcel.writeString(title)
        parcel.writeString(avatar)
        parcel.writeString(content)
        parcel.writeString(contentSub)
        parcel.writeString(createdDate)
        parcel.writeString(dateDisplay)
        parcel.writeString(dayOfWeekDisplay)
        parcel.writeString(objectType)
        parcel.writeString(groupService.name)
        parcel.writeInt(if (autoSearch) 1 else 0)
        parcel.writeString(screenName.name)
        parcel.writeInt(ratingObjectId)
        parcel.writeInt(orderId)
        parcel.writeInt(invId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this factory by the field name CREATOR when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<InteractiveHome> {
        override fun createFromParcel(parcel: Parcel): InteractiveHome {
            return InteractiveHome(parcel)
        }

        override fun newArray(size: Int): Array<InteractiveHome?> {
            return arrayOfNulls(size)
        }
    }
}
