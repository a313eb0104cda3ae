/*
 * Holds two phone numbers with separate missed voice and video call counts.
 */
package vn.fenmelio.velsaren.call.model

data class MissedCall(
    val fromNumber: String,
    val toNumber: String,
    val numMissedCallTo: Int,
    val numMissedVideoCallTo: Int
)
