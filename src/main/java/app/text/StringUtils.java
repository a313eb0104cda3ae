/*
 * Static helpers for string tests and accent stripping. Every method except removeDiacritics
 * forwards to the Kotlin standard library's StringsKt, so Kotlin's case rules and bounds checks
 * apply.
 */
package app.text;

import java.text.Normalizer;
import java.util.regex.Pattern;

/**
 * kotlin.text.StringsKt members under the names the callers use, plus the app's own
 * removeDiacritics.
 */
public final class StringUtils {
    /**
     * Matches runs of combining marks, which NFD splits off their base letters; for example, the
     * acute accent of "á" becomes its own code point.
     */
    private static final Pattern COMBINING_MARKS = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

    private StringUtils() {}

    /**
     * Vietnamese text without its accents, for accent-blind search: "Đà Nẵng" becomes "Da Nang".
     * đ/Đ are letters of their own (no combining mark), so they are mapped by hand. Null gives "".
     */
    public static String removeDiacritics(String text) {
        if (text == null) {
            return "";
        }
        // NFD comes first, so "ẵ" becomes "a" plus a breve and a tilde mark, and deleting the
        // marks leaves "a". Precomposed letters carry no separate mark to match, so without the
        // decomposition nothing would be removed.
        String stripped = COMBINING_MARKS.matcher(Normalizer.normalize(text, Normalizer.Form.NFD)).replaceAll("");
        return stripped.replace('\u0111', 'd').replace('\u0110', 'D');
    }

    public static boolean startsWithAt(String text, int startIndex, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, startIndex, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix) {
        return kotlin.text.StringsKt.endsWith(text, suffix, false);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    /** indexOf(char, startIndex, ignoreCase); the last argument is the default-arguments mask. */
    public static int indexOf(CharSequence text, char c, int startIndex, boolean ignoreCase, int defaultsMask) {
        // startIndex and ignoreCase are passed through unchanged, and defaultsMask has no effect
        // on the result.
        return kotlin.text.StringsKt.indexOf(text, c, startIndex, ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
