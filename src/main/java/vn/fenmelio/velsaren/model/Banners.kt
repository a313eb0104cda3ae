/*
 * Holds one banner's code, name and image URL, plus a mutable priority.
 */
package vn.fenmelio.velsaren.model

data class Banners(
    val code: String,
    val name: String,
    val urlImage: String,
    var priority: Int,

)
