// Alias of kotlin.text.StringsKt.
package text;

public final class StringHelpers {
    private StringHelpers() {}

    public static boolean isBlank(CharSequence text) { return kotlin.text.StringsKt.isBlank(text); }
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) { return kotlin.text.StringsKt.contains(text, other, ignoreCase); }
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) { return kotlin.text.StringsKt.replace(text, oldValue, newValue, ignoreCase); }
}
