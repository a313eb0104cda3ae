package vn.fenmelio.velsaren.model

/** Read-state report of a notification-center item ("Received" / "Read", from "System" or "InApp"). */
data class TrackingNotificationReadStateBody(
    val notificationCenterId: Int,
    val notificationMessageType: String,
    val path: String,
    val readTime: String
)
