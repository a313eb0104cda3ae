/*
 * District with its code, name and province code, all non-null.
 */
package vn.fenmelio.velsaren.model

data class District(
    val provinceCode: String,
    val code: String,
    val name: String
)
