/*
 * Device details: only lat and long are required doubles; each identifier, token and version may
 * be null.
 */
package vn.fenmelio.velsaren.model

data class DeviceInfo(
    val deviceId: String?,
    val deviceName: String?,
    val lat: Double,
    val long: Double,
    val platform: String?,
    val tokenFireBase: String?,
    val versionApp: String?,
    val versionPlatform: String?,
    val uuidByKeychain: String?
)
