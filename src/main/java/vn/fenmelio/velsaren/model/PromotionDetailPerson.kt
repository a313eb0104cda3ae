/*
 * Makes a notification record Parcelable by hand. writeToParcel writes the fields in a fixed
 * sequence, and the Parcel constructor reads them back in exactly that sequence, so both must
 * change together. The nullable Int goes out as a presence flag. The buttons list goes out as a
 * count followed by each element. The companion CREATOR gives Android the Creator it needs to
 * rebuild instances.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class PromotionDetailPerson(
    val actionType: String,
    val content: String,
    val languageId: Int,
    val notification: String?,
    val notificationPersonId: Int,
    val notificationTypeId: Int,
    val objectData: String?,
    val objectSourceId: Int?,
    val objectSourceType: String?,
    val summary: String?,
    val thumbnail: String?,
    val title: String?,
    val sentDate: String?,
    val sentDateDisplay: String?,
    val displayType: Int,
    val buttons: List<ButtonFromApi>
): Parcelable {
    /**
     * The two !! reads succeed because writeToParcel always writes non-null actionType and
     * content.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() ,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        kotlin.run {
            // The count was written before the elements, so for two buttons this reads 2 and then
            // decodes two ButtonFromApi records.
            val size = parcel.readInt()
            ArrayList<ButtonFromApi>(size).apply {
                // Relies on ButtonFromApi's own CREATOR reading exactly what its writeToParcel
                // wrote.
                repeat(size) { add(parcelableCreator<ButtonFromApi>().createFromParcel(parcel)) }
            }
        })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(actionType)
            writeString(content)
            writeInt(languageId)
            writeString(notification)
            writeInt(notificationPersonId)
            writeInt(notificationTypeId)
            writeString(objectData)
            // Presence flag, followed by the value only when present
            if (objectSourceId == null) {
                writeInt(0)
            } else {
                // For example, 42 is written as 1 then 42, and null is written as a single 0.
                writeInt(1)
                writeInt(objectSourceId)
            }
            writeString(objectSourceType)
            writeString(summary)
            writeString(thumbnail)
            writeString(title)
            writeString(sentDate)
            writeString(sentDateDisplay)
            writeInt(displayType)
            writeInt(buttons.size)
            buttons.forEach { it.writeToParcel(this, flags) }
        }
    }

    /**
     * Zero signals that no file descriptors are carried.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PromotionDetailPerson> {
        override fun createFromParcel(parcel: Parcel): PromotionDetailPerson {
            return PromotionDetailPerson(parcel)
        }

        override fun newArray(size: Int): Array<PromotionDetailPerson?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionDetailPerson> = Creator()
    }
}
