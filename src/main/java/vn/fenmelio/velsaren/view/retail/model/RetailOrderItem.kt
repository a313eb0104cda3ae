/*
 * Carries one retail order line as an Android Parcelable with a hand-written parcel layout. The
 * secondary constructor reads each field in exactly the order that writeToParcel writes it.
 * CREATOR sends all unparcelling through that constructor.
 */
package vn.fenmelio.velsaren.view.retail.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class RetailOrderItem(
	val id: Int,
	val productId: Int,
	val quantity: Int,
	val productName: String?,
	val mainIngredient: String,
	val medicineDisplay: String,
	val urls: List<Photo>?,
	val unitCode: String?,
	val unitDisplay: String?,
	val quantityUnitDisplay: String?,
	val price: Int,
	val amount: Int,
	val amountDisplay: String?,
	val isEnable: Boolean,
	val currentPrice: Double
) : Parcelable {
	/**
	 * Every read must mirror writeToParcel field for field, because a reordered or added field on
	 * only one side shifts all later reads. mainIngredient and medicineDisplay use !!, so a null
	 * string in the parcel throws.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readString(),
		parcel.readString()!!,
		parcel.readString()!!,
		// presence flag, then size and items
		if (parcel.readInt() == 0) {
			null
		} else {
			val size = parcel.readInt()
			val list = ArrayList<Photo>(size)
			for (i in 0 until size) {
				list.add(parcelableCreator<Photo>().createFromParcel(parcel))
			}
			list
		},
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readString(),
		parcel.readInt() != 0,
		parcel.readDouble()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(id)
		parcel.writeInt(productId)
		parcel.writeInt(quantity)
		parcel.writeString(productName)
		parcel.writeString(mainIngredient)
		parcel.writeString(medicineDisplay)
		// presence flag, then size and items
		if (urls == null) {
			// An empty list writes 1 and then a size of 0, so it reads back as an empty list
			// rather than as null; for example, two photos write 1, 2 and then each Photo's own
			// fields.
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(urls.size)
			for (photo in urls) {
				photo.writeToParcel(parcel, flags)
			}
		}
		parcel.writeString(unitCode)
		parcel.writeString(unitDisplay)
		parcel.writeString(quantityUnitDisplay)
		parcel.writeInt(price)
		parcel.writeInt(amount)
		parcel.writeString(amountDisplay)
		// The boolean is stored as an int, and the reader treats any nonzero value as true.
		parcel.writeInt(if (isEnable) 1 else 0)
		parcel.writeDouble(currentPrice)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<RetailOrderItem> {
		override fun createFromParcel(parcel: Parcel): RetailOrderItem {
			return RetailOrderItem(parcel)
		}

		override fun newArray(size: Int): Array<RetailOrderItem?> {
			return arrayOfNulls(size)
		}
	}
}
