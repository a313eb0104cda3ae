package vn.fenmelio.velsaren.model

/** Body of v1/Devices/action: the user's recent actions ([Action] items) and this device's id. */
data class Tracking(
    val actions: List<Any?>,
    val deviceId: String?
)
