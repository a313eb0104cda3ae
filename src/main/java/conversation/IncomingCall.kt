/*
 * Starts FakeAwaitingCallActivity for an incoming call. The caller id and the video flag are not
 * put into the intent.
 */
package conversation

import android.content.Context
import android.content.Intent
import vn.fenmelio.milatro.call.FakeAwaitingCallActivity

/**
 * A call from another customer whose ring did not reach this device (VelsaRenFMS): opens the
 * waiting screen, which gives way to IncomingCallActivity once the call itself reaches the client
 * (the call then tells the caller and the kind, so they are not passed on).
 */
@Suppress("UNUSED_PARAMETER")
fun showIncomingCall(context: Context, callerMilatroId: String, isVideoCall: Boolean) {
    // FLAG_ACTIVITY_NEW_TASK is needed because the context may be a service or receiver rather
    // than an activity, and starting an activity from such a context without this flag throws.
    context.startActivity(
        Intent(context, FakeAwaitingCallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
