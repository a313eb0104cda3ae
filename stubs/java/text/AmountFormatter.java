// Alias of kotlin.text.StringsKt.toDouble (renamed text.AmountFormatter.parseNumber).
package text;

public final class AmountFormatter {
    private AmountFormatter() {
    }

    public static double parseNumber(String value) {
        return Double.parseDouble(value);
    }
}
