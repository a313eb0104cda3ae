/*
 * Carries a new PIN and its confirmation entry between Android components as a Parcelable; either
 * value may be null.
 */
package vn.fenmelio.velsaren.view.pin

import android.os.Parcel
import android.os.Parcelable

data class NewPin(
 val pin: String?,
 val verifyPin: String?
) : Parcelable {

 override fun writeToParcel(parcel: Parcel, flags: Int) {
  parcel.writeString(pin)
  parcel.writeString(verifyPin)
 }

 override fun describeContents(): Int {
  return 0
 }

 companion object CREATOR : Parcelable.Creator<NewPin> {
  override fun createFromParcel(parcel: Parcel): NewPin {
   // Reads the fields in the order writeToParcel writes them: pin first, then verifyPin.
   return NewPin(parcel.readString(), parcel.readString())
  }

  override fun newArray(size: Int): Array<NewPin?> {
   return arrayOfNulls(size)
  }
 }


}
