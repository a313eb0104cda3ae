/*
 * Groups a blood donation with its media, records and book, each of which may be null.
 */
package vn.fenmelio.velsaren.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation from these constructor properties.
 */
@Parcelize
data class DetailBloodDonation (
    val bloodDonation: BloodDonation?,
    val medias: ArrayList<Media>?,
    val medicalRecords: ArrayList<BloodRecordValue>?,
    val book: Book?
): Parcelable
