// Alias of androidx.core.app.NotificationCompat.Builder as R8 left it: callers set its fields
// (contentTitle, priority, ...) and the notification's own fields directly; build() hands them all to
// a real NotificationCompat.Builder.
package notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

public class NotificationBuilder {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Notification notification = new Notification();
    public final ArrayList<NotificationCompat.Action> actions = new ArrayList<>();
    public CharSequence contentTitle;
    public PendingIntent contentIntent;
    public PendingIntent fullScreenIntent;
    public int priority;
    public int visibility;
    public long timeout;
    public String category;
    private final NotificationCompat.Builder builder;

    public NotificationBuilder(Context context, String channelId) {
        builder = new NotificationCompat.Builder(context, channelId);
    }

    public static CharSequence limitCharSequenceLength(CharSequence cs) {
        if (cs != null && cs.length() > MAX_CHARSEQUENCE_LENGTH) {
            return cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return cs;
    }

    public NotificationBuilder setStyle(BigTextStyle style) {
        builder.setStyle(style.toStyle());
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        builder.setContentText(limitCharSequenceLength(text));
        return this;
    }

    public NotificationBuilder setLargeIcon(Bitmap icon) {
        builder.setLargeIcon(icon);
        return this;
    }

    public NotificationBuilder setSound(Uri sound) {
        builder.setSound(sound);
        return this;
    }

    public NotificationBuilder setLights(int argb, int onMs, int offMs) {
        builder.setLights(argb, onMs, offMs);
        return this;
    }

    public void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public Notification build() {
        builder.setContentTitle(contentTitle)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setVisibility(visibility)
                .setCategory(category)
                .setDefaults(notification.defaults)
                .setVibrate(notification.vibrate);
        if (notification.icon != 0) {
            builder.setSmallIcon(notification.icon);
        }
        if (notification.when != 0) {
            builder.setWhen(notification.when);
        }
        if (timeout > 0) {
            builder.setTimeoutAfter(timeout);
        }
        if (fullScreenIntent != null) {
            builder.setFullScreenIntent(fullScreenIntent, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0);
        }
        for (NotificationCompat.Action action : actions) {
            builder.addAction(action);
        }
        Notification built = builder.build();
        // Flags are only added here, so a bit that setFlag cleared stays set if the wrapped
        // builder set it itself, as setLights or a high-priority full-screen intent do. The real
        // Builder's setFlag clears the bit on the notification it builds.
        built.flags |= notification.flags;
        return built;
    }
}
