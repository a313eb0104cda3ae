/*
 * Pairs a nullable URL string with a non-null integer priority.
 */
package vn.fenmelio.velsaren.model.homecare

data class Url(
    val priority: Int,
    val url: String?
)
