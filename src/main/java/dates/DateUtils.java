/*
 * Converts dates between text patterns and checks dd/MM/yyyy input typed in forms. Parsing goes
 * through one private helper that builds a new formatter on each call, strict for checks and
 * lenient for conversion. markVerified turns a filled date field into read-only text.
 */
package dates;

import android.content.Context;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The date helpers of the profile forms: dd/MM/yyyy input, server dates, verified date fields. */
public final class DateUtils {
    private static final String INPUT_PATTERN = "dd/MM/yyyy";

    private DateUtils() {
    }

    /** value re-written from one pattern to another; a value that does not parse comes back as it is. */
    public static String convert(String value, String fromPattern, String toPattern) {
        // Lenient, as SimpleDateFormat is by default: server times ("1988-04-12T00:00:00") meet the callers' hh (1-12).
        Date date = parse(value, fromPattern, true);
        // Locale.US keeps digits and month names the same whatever the device language. A null or
        // unparsable value is returned unchanged, so callers get the raw text back.
        return date == null ? value : new SimpleDateFormat(toPattern, Locale.US).format(date);
    }

    public static String convertDateFormat(String value, String fromPattern, String toPattern) {
        // Same result as convert for every input.
        return convert(value, fromPattern, toPattern);
    }

    /** True for an existing day written dd/MM/yyyy (31/02/2000 is refused). */
    public static boolean isValidBirthdayFormat(String value) {
        // The length check refuses text that the parser would still accept. For example,
        // "1/2/2000" (8 characters) parses but is refused, and so is "01/02/2000x" (11
        // characters), because parsing ignores trailing text.
        return value != null && value.length() == 10 && parse(value, INPUT_PATTERN) != null;
    }

    /** True when later comes after reference. */
    public static boolean isDateAfter(Date reference, Date later) {
        // later must not be null, because after is called on it.
        return later.after(reference);
    }

    /** A birthday the form accepts: a valid dd/MM/yyyy day that is not in the future. */
    public static boolean isValidDate(Context context, String value) {
        Date date = isValidBirthdayFormat(value) ? parse(value, INPUT_PATTERN) : null;
        // The comparison uses the current time, and the parsed date falls at midnight, so today's
        // date is accepted.
        return date != null && !date.after(new Date());
    }

    /** A verified date field: it keeps its text and stays focusable, but can no longer be typed in. */
    public static void markVerified(Context context, EditText editText) {
        // A null key listener stops the keyboard from changing the text, while the view stays
        // enabled and keeps its content.
        editText.setKeyListener(null);
        editText.setCursorVisible(false);
    }

    public static void setupDateMask(Context context, EditText editText) {
        // Has the same effect as markVerified.
        markVerified(context, editText);
    }

    private static Date parse(String value, String pattern) {
        return parse(value, pattern, false);
    }

    /**
     * A new SimpleDateFormat is built on each call because instances are not thread-safe to share.
     * With lenient false, 31/02/2000 fails instead of rolling over to 02/03/2000.
     */
    private static Date parse(String value, String pattern, boolean lenient) {
        if (value == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(lenient);
        try {
            return format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }
}
