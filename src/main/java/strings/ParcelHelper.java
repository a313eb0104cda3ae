/*
 * Starts a StringBuilder from first and appends second, so the caller can keep appending without
 * building an intermediate string.
 */
package strings;

/** String helpers of the chat client. */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** A builder holding first then second, to append more to. */
    public static StringBuilder concat(String first, String second) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        return builder;
    }
}
