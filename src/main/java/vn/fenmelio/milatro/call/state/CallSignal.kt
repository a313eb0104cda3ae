/*
 * Data-free constants running from setup to a busy, ended or error outcome.
 */
package vn.fenmelio.milatro.call.state

/** Where the current call is, as CallService posts it to the call screens. */
enum class CallSignal {
    CALLING,
    RINGING,
    ANSWERED,
    STARTED,
    BUSY,
    ENDED,
    ERROR
}
