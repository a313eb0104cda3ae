/*
 * Static chat helpers that format names and times, plus one mutable static id. Display names fall
 * back to the user id, and times use the default locale and time zone.
 */
package app.core;

import com.milatro.messaging.Conversation;
import com.milatro.messaging.User;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Chat helpers for names and times, and the affiliate user mapping id of the service the open chat
 * is about (-1 when none).
 */
public final class DateFormatter {
    /**
     * A plain static field that any code may set; -1 stands for no service.
     */
    public static int affiUserMappingId = -1;

    private DateFormatter() {
    }

    /** The participant's name, or its id when it has none or is not a participant. */
    public static String getParticipantDisplayName(Conversation conversation, String userId) {
        List<User> participants = conversation.getParticipants();
        if (participants != null) {
            for (User user : participants) {
                // A null userId never matches, so the loop falls through and null is returned.
                // When ids repeat, the first matching participant wins.
                if (userId != null && userId.equals(user.getUserId())) {
                    String name = user.getName();
                    // A name made only of spaces counts as missing, so "  " gives the id.
                    return name == null || name.trim().isEmpty() ? userId : name;
                }
            }
        }
        return userId;
    }

    public static String getCreatorDisplayName(Conversation conversation) {
        return getParticipantDisplayName(conversation, conversation.getCreator());
    }

    /** Hours and minutes, e.g. "09:05". */
    public static String formatTime(long timeMillis) {
        // A new SimpleDateFormat is made on each call, so no formatter instance is shared between
        // threads. The clock is 24-hour, so 9:07 pm prints as "21:07".
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(timeMillis));
    }

    /** The calendar of date's day, at midnight. */
    public static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Only the time fields are cleared, in the default time zone. For example, 14:30:15.250
        // becomes 00:00:00.000 on the same day, so any two dates on one day give the same time in
        // millis.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
