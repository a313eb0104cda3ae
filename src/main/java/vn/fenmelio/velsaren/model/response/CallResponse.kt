/*
 * Immutable holder of an id, username, password and a called-to id.
 */
package vn.fenmelio.velsaren.model.response

data class CallResponse(
    val user3rdId: String,
    val username: String,
    val password: String,
    val calledToId: String,
)
