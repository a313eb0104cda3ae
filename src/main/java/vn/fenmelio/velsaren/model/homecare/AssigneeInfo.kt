/*
 * Holds an assignee's contact and display details and writes them to a Parcel in a fixed order
 * that createFromParcel reads back the same way.
 */
package vn.fenmelio.velsaren.model.homecare

import android.os.Parcel
import android.os.Parcelable

data class AssigneeInfo (
	val code: String?,
	val id: Int?,
	val phone: String?,
	val name: String?,
	val genderCode: String?,
	val avatar: String?,
	val genderName: String?
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(code)
		// Only id gets a presence marker, because writeString can itself carry a null string.
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		parcel.writeString(phone)
		parcel.writeString(name)
		parcel.writeString(genderCode)
		parcel.writeString(avatar)
		parcel.writeString(genderName)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AssigneeInfo> {
		override fun createFromParcel(parcel: Parcel): AssigneeInfo {
			// code is read first and id second, matching writeToParcel. An id marker of 0 yields
			// null without consuming another int.
			return AssigneeInfo(parcel.readString(),
			parcel.readInt().let { if (it == 0) null else parcel.readInt()},
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString())

		}

		override fun newArray(size: Int): Array<AssigneeInfo?> {
			return arrayOfNulls(size)
		}
	}
}
