/*
 * Describes one blood donation: its amount, donation-address ids and names, customer id, and
 * donation and result dates with display strings. It parcels its thirteen fields as raw values in
 * declaration order, and CREATOR rebuilds them positionally.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcel
import android.os.Parcelable

data class BloodDonation(
    val amount: Int,
    val amountDisplay: String?,
    val bloodDonationAddressId: Int,
    val bloodDonationAddressIdName: String?,
    val bloodDonationAddressName: String?,
    val bloodDonationAddressIdReceiveName: String?,
    val customerId: Int,
    val donationDate: String?,
    val donationDateDisplay: String?,
    val donationDateDisplayWithPrefix: String?,
    val id: Int,
    val resultDate: String?,
    val resultDateDisplay: String?
) : Parcelable {

    /**
     * Nullable strings go through writeString, which records null, so readString hands back null
     * rather than an empty string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeString(amountDisplay)
        parcel.writeInt(bloodDonationAddressId)
        parcel.writeString(bloodDonationAddressIdName)
        parcel.writeString(bloodDonationAddressName)
        parcel.writeString(bloodDonationAddressIdReceiveName)
        parcel.writeInt(customerId)
        parcel.writeString(donationDate)
        parcel.writeString(donationDateDisplay)
        parcel.writeString(donationDateDisplayWithPrefix)
        parcel.writeInt(id)
        parcel.writeString(resultDate)
        parcel.writeString(resultDateDisplay)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BloodDonation> {
        override fun createFromParcel(parcel: Parcel): BloodDonation {
            // Arguments are read positionally in the order writeToParcel wrote them; swapping two
            // adjacent string reads would still compile and run but would silently exchange their
            // values.
            return BloodDonation(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Builds the empty array the Parcelable framework fills when it unparcels arrays of
         * donations.
         */
        override fun newArray(size: Int): Array<BloodDonation?> {
            return arrayOfNulls(size)
        }
    }
}
