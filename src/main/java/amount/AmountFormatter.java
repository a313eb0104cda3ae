/*
 * Lenient parsing of stored amount text. Whitespace is trimmed, and null or non-numeric text
 * yields 0.0 instead of throwing.
 */
package amount;

/** Amounts as the payment screens store and read them. */
public final class AmountFormatter {
    private AmountFormatter() {
    }

    /** A stored amount text as a number, e.g. "1500000" gives 1500000.0; text that is no number gives 0. */
    public static double parseAmount(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0.0;
        }
    }
}
