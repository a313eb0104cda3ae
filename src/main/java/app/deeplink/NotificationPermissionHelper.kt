/*
 * Shows AskPermissionDialog when the app's notifications are judged to be off, and on Android O
 * and later it also checks each individual channel.
 */
package app.deeplink

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import app.ui.dialog.AskPermissionDialog

class NotificationPermissionHelper {

    fun checkAndShowNotificationDialog(activity: AppCompatActivity) {
        val isNotificationOn: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If no channels have been created, none() is true and the app-level switch decides
            // alone.
            val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Notifications count as on only when no channel has been switched off
            notificationManager.areNotificationsEnabled() &&
                    notificationManager.notificationChannels.none { channel ->
                        channel.importance == NotificationManager.IMPORTANCE_NONE
                    }
        } else {
            // Before O there are no channels, so only the app-level switch is checked.
            NotificationManagerCompat.from(activity).areNotificationsEnabled()
        }

        if (!isNotificationOn) {
            // A new dialog is shown on every call that finds notifications off.
            AskPermissionDialog.newInstance().show(activity.supportFragmentManager, null)
        }
    }
}
