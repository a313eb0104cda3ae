/*
 * Starts an outgoing call from any context, starting the call service before the screen, and
 * JvmName lets Java call it as CallStarter.startCall.
 */
@file:JvmName("CallStarter")

package vn.fenmelio.milatro

import android.content.Context
import android.content.Intent
import org.json.JSONObject
import vn.fenmelio.milatro.call.CallService
import vn.fenmelio.milatro.call.OutgoingCallActivity

/**
 * Places an outgoing call to [opponentId]: starts the call service with the call's time limit in
 * seconds ([timeLimit], 0 or unreadable = no limit) and opens the outgoing-call screen, which
 * dials once the service is bound. [json] carries the caller's details for the callee.
 */
fun startCall(context: Context, opponentId: String, isVideoCall: Boolean, json: Any?, timeLimit: Any?) {
    // toString, trim and toLongOrNull accept a number or numeric text: 90 or " 90 " gives 90,
    // while null, "1.5" or "abc" give 0.
    val limitSeconds = timeLimit?.toString()?.trim()?.toLongOrNull() ?: 0L
    CallService.start(context, false, limitSeconds)
    val intent = OutgoingCallActivity.intent(context, opponentId, isVideoCall, json?.toString() ?: JSONObject().toString())
    // NEW_TASK lets an application or service context start the activity, which such a context
    // cannot do without it.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
