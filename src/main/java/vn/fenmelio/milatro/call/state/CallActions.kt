/*
 * Shared mutable defaults (mic on, speaker off, front camera, camera on); nothing here resets them
 * between calls.
 */
package vn.fenmelio.milatro.call.state

/**
 * The mic, speaker and camera choices made on the ringing screen, read back by the conversation
 * screens once the call is answered.
 */
object CallActions {
    var microOn: Boolean = true
    var speakerIn: Boolean = false
    var cameraFront: Boolean = true
    var cameraOn: Boolean = true
}
