/*
 * Holds an immutable pair of a data string and a user id.
 */
package vn.fenmelio.velsaren.model

data class MilatroToken(
    val data: String,
    val userId: String
)
