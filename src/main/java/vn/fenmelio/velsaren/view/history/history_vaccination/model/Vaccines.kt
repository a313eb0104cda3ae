/*
 * Parcelable record of one vaccine entry that keeps the raw actual date beside preformatted
 * display strings and two integer customer ids.
 */
package vn.fenmelio.velsaren.view.history.history_vaccination.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Vaccines(
    val actualDate: String,
    val actualDateDisplay: String,
    val vaccineName: String,
    val yearMonth: DateCustom,
    val appCustomerName: String,
    val dateDisplay: String,
    val dateDisplayYYYYMMDD: String,
    val dayOfWeekDisplay: String,
    val timeDisplay: String,
    val customerOwnerId: Int,
    val appCustomerId: Int
) : Parcelable {

}
