package app.home

import api2.ApiService
import vn.fenmelio.velsaren.model.Appointment
import vn.fenmelio.velsaren.model.ScreenMetaData

/**
 * Fetches full appointment details for the order referenced by the data object. Returns null when
 * the data has no order id.
 */
internal suspend fun fetchAppointmentDetail(
    data: ScreenMetaData, api: ApiService
): Appointment? {
    // A null order id skips the request entirely; failures from the call propagate.
    val orderId = data.orderId ?: return null
    return api.getAppointmentDetail(orderId)
}
