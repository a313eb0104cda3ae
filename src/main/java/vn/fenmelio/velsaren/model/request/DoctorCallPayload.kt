/*
 * Wraps a single required string field, dataUser, in an immutable value.
 */
package vn.fenmelio.velsaren.model.request

data class DoctorCallPayload(
    val dataUser: String
)
