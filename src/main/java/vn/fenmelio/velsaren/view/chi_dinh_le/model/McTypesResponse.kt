/*
 * Groups three optional ServiceMcTypes sets, named advance, service and single, into one
 * Parcelable response.
 */
package vn.fenmelio.velsaren.view.chi_dinh_le.model

import android.os.Parcel
import android.os.Parcelable

data class McTypesResponse(
    val advanceMcTypes: ServiceMcTypes?,
    val serviceMcTypes: ServiceMcTypes?,
    val singleMcTypes: ServiceMcTypes?
): Parcelable {
    /**
     * Each slot starts with an int flag. 0 means null and nothing more is read for that slot;
     * otherwise ServiceMcTypes reads its own fields straight after the flag. The slot order
     * advance, service, single must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ServiceMcTypes.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ServiceMcTypes.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ServiceMcTypes.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (advanceMcTypes == null) {
            parcel.writeInt(0)
        } else {
            // The flag 1 goes out before the nested object's fields because the constructor checks
            // the flag first and then hands the same parcel on.
            parcel.writeInt(1).also { advanceMcTypes.writeToParcel(parcel, flags) }
        }
        if (serviceMcTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1).also { serviceMcTypes.writeToParcel(parcel, flags) }
        }
        if (singleMcTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1).also { singleMcTypes.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<McTypesResponse> {
        override fun createFromParcel(parcel: Parcel): McTypesResponse {
            return McTypesResponse(parcel)
        }

        override fun newArray(size: Int): Array<McTypesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
