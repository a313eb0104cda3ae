/*
 * Holds one returned marketplace record: its ids, a start and end time kept as plain strings, and
 * clinic and status codes.
 */
package vn.fenmelio.velsaren.view.market_place.model

/**
 * No field has a default or accepts null, so all twelve must be given when it is built.
 */
data class MarketPlaceObjectResponse(
        val appCustomerId: Int,
        val appEndTime: String,
        val appStartTime: String,
        val clientAppointmentId: Int,
        val clinicCode: String,
        val code: String,
        val createdBy: String,
        val customerId: Int,
        val id: Int,
        val note: String,
        val oldAppointmentId: Int,
        val statusCode: String
)
