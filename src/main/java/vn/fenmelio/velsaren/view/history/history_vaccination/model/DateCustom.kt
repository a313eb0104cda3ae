/*
 * Carries a day, month, year and display text, writing them to a Parcel by hand and reading them
 * back in that same order.
 */
package vn.fenmelio.velsaren.view.history.history_vaccination.model

import android.os.Parcel
import android.os.Parcelable

data class DateCustom(
	val days: Int, //ngày
	val months: Int, //tháng
	val years: Int, //năm
	val display: String,
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(days)
		parcel.writeInt(months)
		parcel.writeInt(years)
		parcel.writeString(display)
	}

	companion object CREATOR : Parcelable.Creator<DateCustom> {
		override fun createFromParcel(parcel: Parcel): DateCustom {
			// Reads days, months and years, then the string, matching the write order; the string
			// must be non-null.
			return DateCustom(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<DateCustom?> {
			return arrayOfNulls(size)
		}
	}
}
