package vn.fenmelio.velsaren.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The blood-donation certificate of a donation. */
@Parcelize
data class Book(
    val actualCode: String?,
    val customerName: String?,
    val dob: String?,
    val idNumber: String?,
    val customerAddress: String?,
    val provinceReceiveName: String?,
    val bloodDonationAddressIdReceiveName: String?,
    val bloodDonationSignatureName: String?,
    val donationDate: String?,
    val amount: Int
) : Parcelable
