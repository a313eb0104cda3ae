// Alias of kotlin.text.StringsKt (renamed text.StringConversions): toDoubleOrNull.
package text;

public final class StringConversions {
    private StringConversions() {
    }

    public static Double toDoubleOrNull(String text) {
        return kotlin.text.StringsKt.toDoubleOrNull(text);
    }
}
