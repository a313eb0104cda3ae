/*
 * Immutable device record: lat and long are non-null integers, and every other field may be null.
 */
package vn.fenmelio.velsaren.model

data class FirstAction(
    val deviceId: String?,
    val deviceName: String?,
    val firstToken: String?,
    val lat: Int,
    val long: Int,
    val platform: String?,
    val tokenFireBase: String?,
    val versionApp: String?,
    val versionPlatform: String?
)
