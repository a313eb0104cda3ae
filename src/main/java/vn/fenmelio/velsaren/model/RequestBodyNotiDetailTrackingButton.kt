/*
 * Request body with three fields whose defaults allow building it with no arguments.
 */
package vn.fenmelio.velsaren.model

data class RequestBodyNotiDetailTrackingButton(
    val deviceId: String = "",
    val notificationCenterId: Int = 0,
    val notificationCenterButtonId: Int = 0
)
