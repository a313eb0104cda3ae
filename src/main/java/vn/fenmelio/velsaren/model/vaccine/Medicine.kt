/*
 * Holds one selectable medicine with an optional id, name and code plus a checked flag, and writes
 * it to a Parcel in the exact order Creator reads it back.
 */
package vn.fenmelio.velsaren.model.vaccine

import android.os.Parcel
import android.os.Parcelable

data class Medicine(var id: Int? = null, var name: String? = null, var code: String? = null,
                    var isCheck: Boolean = false) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Medicine> = Creator()
    }

    class Creator : Parcelable.Creator<Medicine> {
        override fun createFromParcel(input: Parcel) =
            Medicine(if (input.readInt() == 0) null else input.readInt(), input.readString(), input.readString(),
                input.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<Medicine?>(size)
    }

    override fun writeToParcel(output: Parcel, flags: Int) = output.run {
        // Copied to a local val so the null check smart-casts it, which a mutable property does
        // not allow.
        val id = this@Medicine.id
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        writeString(name)
        writeString(code)
        writeInt(if (isCheck) 1 else 0)
    }

    override fun describeContents() = 0
}
