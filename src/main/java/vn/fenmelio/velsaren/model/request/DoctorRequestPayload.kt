/*
 * Wraps one required symptom string in an immutable value with generated equality.
 */
package vn.fenmelio.velsaren.model.request

data class DoctorRequestPayload(
    val symptom: String,
)
