// Alias of androidx.core.app.NotificationCompat.Action (R8-renamed).
package notify;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

public class NotificationAction extends NotificationCompat.Action {
    public NotificationAction(int icon, CharSequence title, PendingIntent intent) {
        super(icon, title, intent);
    }
}
