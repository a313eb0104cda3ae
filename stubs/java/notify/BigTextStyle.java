// Alias of androidx.core.app.NotificationCompat.BigTextStyle as R8 left it (bigContentTitle a field).
// Kept apart from the real class, whose restricted apply(builder) member would shadow Kotlin's
// apply {} at the callers: NotificationBuilder.setStyle hands its values to a real BigTextStyle.
package notify;

import androidx.core.app.NotificationCompat;

public class BigTextStyle {
    public CharSequence bigContentTitle;
    private CharSequence bigText;

    public BigTextStyle bigText(CharSequence text) {
        bigText = text;
        return this;
    }

    NotificationCompat.BigTextStyle toStyle() {
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle().bigText(bigText);
        if (bigContentTitle != null) {
            style.setBigContentTitle(bigContentTitle);
        }
        return style;
    }
}
