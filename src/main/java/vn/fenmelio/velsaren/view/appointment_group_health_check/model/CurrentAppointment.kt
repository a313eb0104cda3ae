/*
 * Holds an order id with optional title, subtitle and button text, parcelled as a long followed by
 * three nullable strings in a fixed order. Two helpers turn the texts into display strings,
 * falling back to values the caller supplies.
 */
package vn.fenmelio.velsaren.view.appointment_group_health_check.model

import android.os.Parcel
import android.os.Parcelable

data class CurrentAppointment(

    val orderId: Long,
    val title: String?,
    val subTitle: String?,
    val buttonTitle: String?
) : Parcelable {

    /**
     * Literal backslash-n pairs in subTitle become real line breaks before the blank check, so
     * "Line1\\nLine2" yields two lines. A null, empty or all-whitespace subTitle returns
     * defaultString.
     */
    fun getSubMessage(defaultString: String): String =
        subTitle?.replace("\\n", "\n", false)
            ?.takeIf { !it.isBlank() } ?: defaultString

    /**
     * Returns title unless it is null or only whitespace, in which case message is returned.
     * Unlike getSubMessage, no escape replacement is done.
     */
    fun getTitleMessage(message: String): String =
        title?.takeIf {
            !it.isBlank()
        } ?: message

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(orderId)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(buttonTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The readString calls follow the write order of title, subTitle, then buttonTitle. Swapping
     * any pair would silently swap those fields.
     */
    companion object CREATOR : Parcelable.Creator<CurrentAppointment> {
        override fun createFromParcel(parcel: Parcel): CurrentAppointment {
            return CurrentAppointment(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CurrentAppointment?> {
            return arrayOfNulls(size)
        }
    }
}
