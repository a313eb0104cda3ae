/*
 * Groups nullable, mutable fields describing one service call (request and response text, URL,
 * tokens, app and platform versions, phone numbers, cube ids) into a single record.
 */
package vn.fenmelio.velsaren.exception

/**
 * Every field defaults to null, so an instance can start empty and be filled in later; the
 * generated equals and copy cover all sixteen properties.
 */
data class ErrorLog(
    var name:String? = null,
    var phone:String? = null,
    var platform:String? = null,
    var request:String? = null,
    var response:String? = null,
    var serviceName:String? = null,
    var time:String? = null,
    var token:String? = null,
    var tokenFireBase:String? = null,
    var urlRequest:String? = null,
    var versionApp:String? = null,
    var versionPlatform:String? = null,
    var doctorPhoneNumber:String? = null,
    var customerPhoneNumber:String? = null,
    var fromCubeId:Int? = null,
    var toCubeId:Int? = null,
)
