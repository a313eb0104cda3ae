/*
 * Builds the low-priority ongoing-call notification that brings a given BaseCallActivity subclass
 * back to the front. build wraps an intent carrying the videoCall flag in a PendingIntent and
 * prepares the title and text in a big-text style. On API 26+ it first registers a channel through
 * createNotificationChannel, then fills NotificationBuilder. The class holds no state, so each
 * build call stands alone.
 */
package vn.fenmelio.milatro.call

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build

import androidx.annotation.RequiresApi

import notify.BigTextStyle
import notify.NotificationBuilder

import vn.fenmelio.milatro.R

class CallNotificationBuilder {
    fun <T : BaseCallActivity> build(context: Context, cls: Class<T>, isVideoCall: Boolean): Notification {
        val notificationIntent = Intent(context, cls)
        notificationIntent.putExtra("videoCall", isVideoCall)
        val requestID = System.currentTimeMillis().toString()
        // A fresh timestamp action makes every intent distinct under Intent.filterEquals. With
        // request code 0, each build therefore gets its own PendingIntent instead of updating the
        // extras of an earlier one.
        notificationIntent.action = requestID
        // Moves an existing instance of the activity to the front of its task instead of starting
        // another.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        // FLAG_IMMUTABLE exists only from API 23, hence the version split.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                context, 0, notificationIntent, FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(context, 0, notificationIntent, FLAG_UPDATE_CURRENT)
        }

        val notificationTitle = context.getString(R.string.call_notification_title)
        val notificationText = context.getString(R.string.call_notification_text, "")

        val bigTextStyle = BigTextStyle().apply {
            bigContentTitle = NotificationBuilder.limitCharSequenceLength(notificationTitle)
            bigText(notificationText)
        }

        // Below API 26 channels do not exist, so this id has no effect there; on API 26+ it is
        // replaced by the created channel's id.
        var NOTIFICATION_CHANNEL_ID = "abc"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Gives "Call channel" as the channel id and "Call background service" as its
            // user-visible name.
            NOTIFICATION_CHANNEL_ID = createNotificationChannel(
                context, "Call channel", "Call background service"
            )
        }

        val notificationCompatBuilder = NotificationBuilder(context, NOTIFICATION_CHANNEL_ID)

        notificationCompatBuilder.run {
                setStyle(bigTextStyle)
                contentTitle = NotificationBuilder.limitCharSequenceLength(notificationTitle)
                setContentText(notificationText)
                // The notification's timestamp is the moment of building.
                notification.`when` = System.currentTimeMillis()
                notification.icon = R.drawable.ic_phone_white_24dp
                setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.drawable.ic_phone_white_24dp
                    )
                )

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    priority = NotificationManager.IMPORTANCE_LOW
                } else {
                    priority = Notification.PRIORITY_LOW
                }

                // Tapping the notification opens the activity through the PendingIntent built
                // above.
                contentIntent = pendingIntent

            }
        return notificationCompatBuilder.build()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(context: Context, chanelID: String, channelDescription:
    String): String{
        // The second constructor argument is the channel name shown in settings, so
        // channelDescription becomes the name; the importance is low.
        val channel = NotificationChannel(chanelID, channelDescription,
            NotificationManager.IMPORTANCE_LOW)
        channel.lightColor = context.getColor(android.R.color.holo_green_light)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

        val service = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating an id that already exists does not reset its importance, so repeated builds
        // keep a single channel.
        service.createNotificationChannel(channel)

        return chanelID
    }
}
