/*
 * Flattens a user record, with optional config, confirmation, prescription and profile flags, into
 * an Android Parcel and rebuilds it from one. writeToParcel emits fields in a fixed order, and the
 * nested Creator reads them back in that same order straight into the constructor's positional
 * arguments. The CREATOR companion field is how the framework reaches that Creator.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable
import l6.ParcelHelper

data class CheckUserResponse(
    val appConfig: AppConfig?,
    var avatar: String?,
    var genderCode: String?,
    var genderName: String?,
    val id: Int,
    var name: String?,
    val phone: String?,
    val requiredChangePin: Boolean?,
    val needConfirm: Boolean?,
    val confirm: ConfirmInfo?,
    var prescription: NewPrescription?,
    val userCubeId: Int?,
    var dob: String?,
    val mustUpdateProfile: Boolean?
) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order of writes here must match the argument order in Creator.createFromParcel
        // exactly; changing one side only shifts every later read onto the wrong field.
        if (appConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            appConfig.writeToParcel(parcel, flags)
        }
        parcel.writeString(avatar)
        parcel.writeString(genderCode)
        parcel.writeString(genderName)
        // id is non-null, so it is written as a bare int with no presence flag.
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(phone)
        if (requiredChangePin == null) {
            parcel.writeInt(0)
        } else {
            // Creator reads this back as a flag int followed by an int, where nonzero means true.
            ParcelHelper.writeBoolean(parcel, 1, requiredChangePin)
        }
        if (needConfirm == null) {
            parcel.writeInt(0)
        } else {
            ParcelHelper.writeBoolean(parcel, 1, needConfirm)
        }
        if (confirm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            confirm.writeToParcel(parcel, flags)
        }
        // Copying the mutable property to a local lets Kotlin smart-cast it to non-null, since the
        // var itself could change between the check and the call.
        val prescription = this.prescription
        if (prescription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            prescription.writeToParcel(parcel, flags)
        }

        if (userCubeId == null) {
            parcel.writeInt(0)
        } else {
            ParcelHelper.writeInteger(parcel, 1, userCubeId)
        }
        parcel.writeString(dob)
        if (mustUpdateProfile == null) {
            parcel.writeInt(0)
        } else {
            ParcelHelper.writeBoolean(parcel, 1, mustUpdateProfile)
        }
    }

    override fun describeContents(): Int {
        // Zero declares that the parcel holds no file descriptors.
        return 0
    }

    class Creator : Parcelable.Creator<CheckUserResponse> {
        override fun createFromParcel(parcel: Parcel): CheckUserResponse {
            // Each conditional reads the flag first and reads the value only when the flag is
            // nonzero; for example, ints 1 then 0 yield requiredChangePin = false.
            return CheckUserResponse(
                if (parcel.readInt() == 0) null else AppConfig.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else ConfirmInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else NewPrescription.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            )
        }

        override fun newArray(size: Int): Array<CheckUserResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckUserResponse> = Creator()
    }
}
