/*
 * Turns incoming call pushes into a ringing, full-screen notification and removes it when the call
 * ends. handle filters Milatro CALL_EVENT pushes, parses their data JSON and cancels notification
 * 73113 on a matching "ended" event. For fresh pushes that arrive while the app is not in the
 * foreground, it posts the notification on a "created" event. callId remembers the announced call,
 * with "0" meaning none, so only one incoming call is shown until an end event or resetCallId
 * clears it. The foreground answer comes from a CallAppStateTeller set through registerTeller.
 */
package vn.fenmelio.milatro.call

import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.text.Spanned
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import notify.BigTextStyle
import notify.NotificationAction
import notify.NotificationBuilder

import org.json.JSONObject

import vn.fenmelio.milatro.R

class CallPushMessageHandler {
    /**
     * Id of the announced call; "0" means none is shown and lets the next "created" event through.
     */
    private var callId = "0"
    /**
     * Without a registered teller the app counts as background, so notifications are posted.
     */
    private var appState: CallAppStateTeller? = null

    fun registerTeller(cb: CallAppStateTeller) {
        appState = cb
    }

    private fun acceptText(context: Context): Spanned {
        // Colours the label green through a font tag; flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY.
        return HtmlCompat.fromHtml("<font color=\"${ContextCompat.getColor(context, R.color.green)}\">Chuyển đến cuộc gọi</font>", 0)
    }

    private fun rejectText(context: Context): Spanned {
        return HtmlCompat.fromHtml("<font color=\"${ContextCompat.getColor(context, R.color.red)}\">Từ chối</font>", 0)
    }

    /**
     * Counts the device as locked if the keyguard is showing, or if the device is locked on API
     * 22+, or, failing both, if the screen is not interactive.
     */
    private fun isDeviceLocked(context: Context): Boolean {
        val myKM = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        var isLocked = myKM.isKeyguardLocked
        if (!isLocked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            isLocked = myKM.isDeviceLocked
        }
        if (!isLocked) {
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            isLocked = !pm.isInteractive
        }
        return isLocked
    }

    private fun isAppForeground(): Boolean {
        val result = appState?.let {
            it.isForeground()
        } ?: false
        Log.d("CallDebug", "is foreground ${result}")
        return result
    }

    private fun shouldHandleCallMessage(delta: Long): Boolean {
        // delta is an epoch time in milliseconds. A push stamped 30 000 ms ago gives 30 000 < 60
        // 000 and passes, one stamped 90 000 ms ago fails, and a stamp in the future always
        // passes.
        val canProcessCallMessage = System.currentTimeMillis() - delta < 60000L
        Log.d("CallDebug", if (canProcessCallMessage) "[Incoming-call]  receive call push within 2 mins, can process" else "[Incoming-call]  receive time has been exceeded")
        return canProcessCallMessage
    }

    private fun showNotification(context: Context) {
        val notificationIntent = Intent(context, FakeAwaitingCallActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // 2 is the value of Notification.PRIORITY_MAX.
        val PRIORITY_MAX = 2
        val CHANNEL_ID = "AIH Call"
        // Fixed id shared with the cancel(73113) in handle, so a new incoming call replaces the
        // old notification and an end event removes it.
        val notifyID = 73113

        val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        // FLAG_IMMUTABLE needs API 23.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(context, 0, notificationIntent, FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(context, 0, notificationIntent, FLAG_UPDATE_CURRENT)
        }
        val builder = NotificationBuilder(context, CHANNEL_ID).apply {
            notification.defaults = Notification.DEFAULT_ALL
            notification.flags = notification.flags or Notification.FLAG_SHOW_LIGHTS
            val bigTextStyle = BigTextStyle().apply { bigText("Đang có cuộc gọi đến") }
            setStyle(bigTextStyle)
            contentTitle = NotificationBuilder.limitCharSequenceLength("VelsaRen")
            setContentText("hello")
            // Matches the 60 000 ms freshness window in shouldHandleCallMessage.
            timeout = 60 * 1000L
            notification.icon = R.drawable.ic_call
            priority = PRIORITY_MAX
            category = Notification.CATEGORY_CALL
            setSound(soundUri)
            setLights(Color.GREEN, 0, 2000)
            // The pattern alternates off and on: start at once, vibrate 500 ms, pause 700 ms,
            // vibrate 1000 ms.
            notification.vibrate = longArrayOf(0, 500, 700, 1000)
            setFlag(Notification.FLAG_AUTO_CANCEL, true)
            visibility = Notification.VISIBILITY_PUBLIC
            val acceptTextS = acceptText(context)
            actions.add(NotificationAction(
                0,
                acceptTextS,
                pendingIntent
            ))
            // The same PendingIntent serves both the accept action and the full-screen launch, so
            // both open FakeAwaitingCallActivity.
            fullScreenIntent = pendingIntent
            setFlag(Notification.FLAG_HIGH_PRIORITY, true)
        }
        with(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager) {
            notify(notifyID, builder.build())
        }
    }

    /**
     * Returns true for any Milatro CALL_EVENT push, whether or not it was shown, and false for
     * all other pushes.
     */
    fun handle(context: Context, pushData: Map<String, String>, delta: Long) : Boolean {
        val messageType = pushData["type"]
        if (pushData.containsKey("milatroPushNotification") && messageType == "CALL_EVENT"){
            // Malformed data throws JSONException from the constructor, which is not caught here;
            // missing data becomes an empty object.
            val jsonObject = pushData["data"]?.let {
                JSONObject(it)
            } ?: JSONObject()

            // An "ended" event for the stored call, or one that names no call, cancels
            // notification 73113 and clears the stored id. optString yields "" when callStatus is
            // absent, including for missing or empty data.
            if (jsonObject.optString("callStatus") == "ended" && callId == jsonObject.optString("callId", callId)) {
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(73113)
                callId = "0"
            }

            // The end check above runs before this gate, so "ended" pushes cancel the notification
            // even when they are stale or arrive in the foreground.
            if (shouldHandleCallMessage(delta) && !isAppForeground()) {
                // A CALL_EVENT without callStatus is consumed without showing anything.
                if (!jsonObject.has("callStatus")) return true

                val notifyCallId = if (jsonObject.has("callId")) jsonObject.getString("callId") else "0"
                // Example: with callId "0", {"callStatus":"created","callId":"42"} stores "42" and
                // posts. A later "created" for "43" is dropped until
                // {"callStatus":"ended","callId":"42"} or resetCallId restores "0". A "created"
                // event without a callId stores "0", so the next one posts again.
                if (jsonObject.getString("callStatus") == "created" && callId == "0") {
                    callId = notifyCallId
                    Log.d("CallDebug", "handle: showNotification")
                    showNotification(context)
                }
            } else {
                Log.d("CallDebug", "handle: return")
                return true
            }
            return true
        }
        return false
    }

    /**
     * Lets the next fresh "created" event post again without an end push; it does not cancel a
     * notification already shown.
     */
    fun resetCallId() {
        callId = "0"
    }
}
