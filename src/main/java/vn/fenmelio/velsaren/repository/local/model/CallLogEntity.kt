/*
 * Pairs an opponent id with missed phone-call and video-call values.
 */
package vn.fenmelio.velsaren.repository.local.model

data class CallLogEntity(
	val opponentId: String,
	val missedPhoneCall: Int,
	val missedVideoCall: Int,
)
