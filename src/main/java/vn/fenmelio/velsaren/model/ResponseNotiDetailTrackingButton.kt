/*
 * Response model wrapping a single integer notificationButtonActionTrackingId value.
 */
package vn.fenmelio.velsaren.model

data class ResponseNotiDetailTrackingButton(
    val notificationButtonActionTrackingId: Int
)
