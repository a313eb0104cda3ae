// Alias of kotlin.text.StringsKt.
package text;

public final class StringExtensions {
    private StringExtensions() {}

    public static boolean isBlank(CharSequence text) { return kotlin.text.StringsKt.isBlank(text); }
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) { return kotlin.text.StringsKt.contains(text, other, ignoreCase); }
}
