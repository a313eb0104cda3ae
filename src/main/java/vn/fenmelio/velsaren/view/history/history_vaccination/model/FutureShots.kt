/*
 * Groups the vaccines under one month-year label and writes them to a Parcel as the label, a
 * count, then each vaccine; CREATOR rebuilds the list by reading that same sequence back.
 */
package vn.fenmelio.velsaren.view.history.history_vaccination.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class FutureShots(
	val monthYear: String,
	val vaccines: ArrayList<Vaccines>
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(monthYear)
		// size first, then each vaccine written by itself
		parcel.writeInt(vaccines.size)
		for (vaccine in vaccines) {
			vaccine.writeToParcel(parcel, flags)
		}
	}

	companion object CREATOR : Parcelable.Creator<FutureShots> {
		override fun createFromParcel(parcel: Parcel): FutureShots {
			val monthYear = parcel.readString()
			val count = parcel.readInt()
			val list = ArrayList<Vaccines>(count)
			var index = 0
			// Runs exactly count times so reading stops right after the last vaccine; a count of
			// zero yields an empty list.
			while (index != count) {
				list.add(parcelableCreator<Vaccines>().createFromParcel(parcel))
				index++
			}
			return FutureShots(monthYear!!, list)
		}

		override fun newArray(size: Int): Array<FutureShots?> {
			return arrayOfNulls(size)
		}
	}
}
