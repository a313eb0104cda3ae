// Alias of kotlin.text.StringsKt.
package strings;

public final class StringUtils {
    private StringUtils() {}

    public static boolean isBlank(CharSequence text) { return kotlin.text.StringsKt.isBlank(text); }
    public static CharSequence trim(CharSequence text) { return kotlin.text.StringsKt.trim(text); }
    public static java.util.List<String> split(CharSequence text, String[] delimiters) { return kotlin.text.StringsKt.split(text, delimiters, false, 0); }
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) { return kotlin.text.StringsKt.contains(text, other, ignoreCase); }
    public static String trimmed(String text) { return kotlin.text.StringsKt.trim(text).toString(); }
}
