/*
 * Flattens one notification entry into an Android Parcel and rebuilds it, so it can pass between
 * components. writeToParcel and CREATOR.createFromParcel walk the fields in the same sequence,
 * because a Parcel stores values by position, not by name. Adding, removing or reordering a field
 * on only one side shifts every later read. Nullable strings round-trip through
 * writeString/readString, while the nullable Int and the button list each carry an extra leading
 * Int.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class ItemPromotionDetail(
    val categoryId: Int,
    var isRead: Boolean,
    val notificationTypeId: Int,
    val notificationCenterPersonId: Int,
    val personId: Int,
    val personTypeId: Int,
    val summary: String?,
    val thumbnail: String?,
    val title: String?,
    val sentDateDisplay: String?,
    val displayType: Int?,
    val actionType: String?,
    val button: List<Button>,
    val content: String?,
    val languageId: Int,
    val navTitle: String?,
    val notification: String?,
    val notificationPersonId: Int,
    val objectData: String?,
    val objectSourceId: Int,
    val objectSourceType: String?,
    val sentDate: String?
) : Parcelable {

    /**
     * This write order is the wire format and must stay in step with createFromParcel below.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(categoryId)
        // The Boolean is stored as an Int (true writes 1, false writes 0), and the reader treats
        // any non-zero value as true.
        writeInt(if (isRead) 1 else 0)
        writeInt(notificationTypeId)
        writeInt(notificationCenterPersonId)
        writeInt(personId)
        writeInt(personTypeId)
        writeString(summary)
        writeString(thumbnail)
        writeString(title)
        writeString(sentDateDisplay)
        // Presence flag followed by the value when not null
        if (displayType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // For example, displayType 3 writes 1 then 3, while null writes only 0, so the reader
            // consumes one or two Ints to match.
            writeInt(displayType)
        }
        writeString(actionType)
        // The count goes first so the reader knows how many elements follow; an empty list writes
        // just 0.
        writeInt(button.size)
        button.forEach {
            // Each element appends its own fields, which Button.CREATOR must read back in the same
            // layout.
            it.writeToParcel(this, flags)
        }
        writeString(content)
        writeInt(languageId)
        writeString(navTitle)
        writeString(notification)
        writeInt(notificationPersonId)
        writeString(objectData)
        writeInt(objectSourceId)
        writeString(objectSourceType)
        writeString(sentDate)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemPromotionDetail> = object : Parcelable.Creator<ItemPromotionDetail> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                ItemPromotionDetail(
                    categoryId = readInt(),
                    isRead = readInt() != 0,
                    notificationTypeId = readInt(),
                    notificationCenterPersonId = readInt(),
                    personId = readInt(),
                    personTypeId = readInt(),
                    summary = readString(),
                    thumbnail = readString(),
                    title = readString(),
                    sentDateDisplay = readString(),
                    displayType = if (readInt() == 0) null else readInt(),
                    actionType = readString(),
                    button = readInt().let { size ->
                        ArrayList<Button>(size).apply {
                            // Reads from the same parcel, moving its position past each element
                            // before content is read.
                            repeat(size) { add(Button.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    content = readString(),
                    languageId = readInt(),
                    navTitle = readString(),
                    notification = readString(),
                    notificationPersonId = readInt(),
                    objectData = readString(),
                    objectSourceId = readInt(),
                    objectSourceType = readString(),
                    sentDate = readString()
                )
            }

            // The array slots start as null and are left for the caller to fill.
            override fun newArray(size: Int): Array<ItemPromotionDetail?> = arrayOfNulls(size)
        }
    }
}
