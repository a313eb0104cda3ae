/*
 * An immutable record for one opponent. total adds the three counts, so phone 1, video 2 and
 * unread 3 give 6.
 */
package app.calllog

/** What a user missed from one opponent (a doctor's chat/call id): phone calls, video calls, chat messages. */
data class CommunicationLog(
    @JvmField val opponentId: String,
    @JvmField val missedPhoneCall: Int,
    @JvmField val missedVideoCall: Int,
    @JvmField val unreadMsg: Int,
) {
    val total: Int get() = missedPhoneCall + missedVideoCall + unreadMsg
}
