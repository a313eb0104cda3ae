// Alias of kotlin.text.StringsKt.
package xg;

public final class StringUtils {
    private StringUtils() {}

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) { return kotlin.text.StringsKt.replace(text, oldValue, newValue, ignoreCase); }
    public static java.util.List<String> split(CharSequence text, String[] delimiters) { return kotlin.text.StringsKt.split(text, delimiters, false, 0); }
    public static CharSequence trim(CharSequence text) { return kotlin.text.StringsKt.trim(text); }
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) { return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase); }
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) { return kotlin.text.StringsKt.contains(text, other, ignoreCase); }
    public static boolean isBlank(CharSequence text) { return kotlin.text.StringsKt.isBlank(text); }
}
