/*
 * Wraps a single nullable verify_token string, whose name keeps snake case.
 */
package vn.fenmelio.velsaren.model

data class OTPResponse(
    val verify_token: String?
)
