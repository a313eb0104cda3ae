// Alias of kotlin.text.StringsKt.toDoubleOrNull (renamed textutil.AmountFormatter.parseDoubleOrNull).
package textutil;

public final class AmountFormatter {
    private AmountFormatter() {
    }

    public static Double parseDoubleOrNull(String text) {
        return kotlin.text.StringsKt.toDoubleOrNull(text);
    }
}
