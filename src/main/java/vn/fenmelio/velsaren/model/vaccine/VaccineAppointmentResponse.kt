/*
 * Carries the appointment, customer, service and shot lists of one vaccine appointment response;
 * every part defaults to null when absent, and Parcelize makes it Parcelable.
 */
package vn.fenmelio.velsaren.model.vaccine

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VaccineAppointmentResponse(
    val appointments: List<Appointment>? = null,
    val customerInfo: CustomerInfo? = null,
    val serviceVaccinations: List<ServiceVaccination>? = null,
    val futureShots: List<Shot>? = null,
    val pastShots: List<Shot>? = null
) : Parcelable
