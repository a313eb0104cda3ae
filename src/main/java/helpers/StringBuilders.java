/*
 * One factory that starts a StringBuilder with the given text, ready for appends.
 */
package helpers;

/** String building helpers of the chat client's packets. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
