/*
 * Pairs a from and to number with an object source type and id, all optional.
 */
package vn.fenmelio.velsaren.model

data class LogChat(
    val fromNumber : String? = null,
    val toNumber : String? = null,
    val objectSourceType : String? = null,
    val objectSourceId : Int? = null,
) {
}
