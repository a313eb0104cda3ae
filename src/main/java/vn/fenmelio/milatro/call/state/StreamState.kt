/*
 * Sealed with two stateless objects, so a when over it can be exhaustive.
 */
package vn.fenmelio.milatro.call.state

/** Which video stream of the current call has just become available to render. */
sealed class StreamState {
    object LocalOn : StreamState()
    object RemoteOn : StreamState()
}
