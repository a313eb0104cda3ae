/*
 * Models the client's events as a sealed set, so a when over them needs no else branch: two
 * stateless objects for connection changes, and data classes, compared by value, for an incoming
 * call and for an ended call's details.
 */
package vn.fenmelio.milatro

import com.milatro.call.MilatroCall2

/** What the chat/call client tells the app through MyMilatro's event LiveData. */
sealed class MilatroEvent {
    object Connected : MilatroEvent()

    object Disconnected : MilatroEvent()

    data class IncomingCall(val call: MilatroCall2) : MilatroEvent()

    /** A call that ended: its id, the callee, its kind, whether it was answered, ended by the other side, when it began, how long it lasted. */
    data class CallEnded(
        val callId: String,
        val calleeId: String?,
        val isVideoCall: Boolean,
        val isStarted: Boolean,
        val isRejected: Boolean,
        val startTime: Long,
        val duration: String?
    ) : MilatroEvent()
}
