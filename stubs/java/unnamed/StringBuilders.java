// Alias of the Kotlin compiler's string-template helpers (StringBuilder appends, as R8 merged them).
package unnamed;

public final class StringBuilders {
    private StringBuilders() {}

    public static StringBuilder newBuilder(String start) { return new StringBuilder(start); }
    public static String finish(StringBuilder builder, boolean value, char end) { return builder.append(value).append(end).toString(); }
}
