/*
 * Immutable holder of phone, device, app, language and coordinate fields; only lat and long cannot
 * be null.
 */
package vn.fenmelio.velsaren.model

data class OTPRequest(
    val countryCode: String?,
    val deviceId: String?,
    val deviceName: String?,
    val key: String?,
    val lang: String?,
    val lat: Double,
    val long: Double,
    val phone: String?,
    val platform: String?,
    val tokenFireBase: String?,
    val uid: String?,
    val versionApp: String?,
    val versionPlatform: String?
)
