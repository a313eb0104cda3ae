/*
 * MkServiceDetail holds a marketplace service's contact options, collaborator details, status and
 * order type, and implements Parcelable so it can be passed between Android components.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order. Each
 * nullable Int and the status enum is written after a 1/0 presence flag, while Strings rely on
 * Parcel's own null handling. CREATOR links the Parcel constructor to the framework's
 * unmarshalling.
 */
package vn.fenmelio.velsaren.model.marketplace

import android.os.Parcel
import android.os.Parcelable

data class MkServiceDetail(
        val canCall: Boolean,
        val canChat: Boolean,
        val canVideo: Boolean,
        val collaboratorAcronymName: String?,
        val collaboratorAvatar: String?,
        val collaboratorId: Int?,
        val collaboratorCode: String?,
        val collaboratorPhone: String?,
        val currentMKServiceInvId: Int?,
        val customerOwnerId: Int?,
        val doctorMilatroUserId: String?,
        val medicalDomainTypeName: String?,
        val mkServiceStatus: StatusDorviNor?,
        val mkServiceStatusCode: String?,
        val supplierUserMappingId: Int?,
        val orderType: Int?,
        val collaboratorName: String?
) : Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them, so adding, removing or reordering
     * a field on only one side shifts every later read. For example, a null collaboratorId is
     * written as a single 0, so the reader sees 0, skips the value read, and reads
     * collaboratorCode next.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else StatusDorviNor.valueOf(parcel.readString()!!),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as 1 or 0 and read back with != 0.
        parcel.writeInt(if (canCall) 1 else 0)
        parcel.writeInt(if (canChat) 1 else 0)
        parcel.writeInt(if (canVideo) 1 else 0)
        parcel.writeString(collaboratorAcronymName)
        parcel.writeString(collaboratorAvatar)
        // Writing a flag before the value lets the reader tell null apart from a real 0. Null
        // writes one int (0), and a value writes two ints (1, then the value).
        if (collaboratorId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(collaboratorId)
        }
        parcel.writeString(collaboratorCode)
        parcel.writeString(collaboratorPhone)
        if (currentMKServiceInvId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentMKServiceInvId)
        }
        if (customerOwnerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customerOwnerId)
        }
        parcel.writeString(doctorMilatroUserId)
        parcel.writeString(medicalDomainTypeName)
        // The enum travels as its name and is rebuilt with valueOf, so renaming a
        // StatusDorviNor constant makes parcels written with the old name throw on read.
        if (mkServiceStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(mkServiceStatus.name)
        }
        parcel.writeString(mkServiceStatusCode)
        if (supplierUserMappingId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(supplierUserMappingId)
        }
        if (orderType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderType)
        }
        parcel.writeString(collaboratorName)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<MkServiceDetail> {
        override fun createFromParcel(parcel: Parcel): MkServiceDetail {
            return MkServiceDetail(parcel)
        }

        override fun newArray(size: Int): Array<MkServiceDetail?> {
            // The array starts as all nulls, and the caller fills it.
            return arrayOfNulls(size)
        }
    }

    // Order type 3 marks an instant service.
    fun isInstantlyService(): Boolean {
        // A null orderType is not equal to 3, so this returns false.
        return orderType == 3
    }
}
