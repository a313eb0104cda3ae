/*
 * Holds one page of appointments with total count, page index and size.
 */
package vn.fenmelio.velsaren.model

data class AppointmentResponse(
    val count: Int,
    val items: ArrayList<Appointment>,
    val pageIndex: Int,
    val pageSize: Int
)
