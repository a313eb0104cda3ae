// Alias of kotlin.jvm.internal.Intrinsics.stringPlus.
package unnamed;

public final class StringUtils {
    private StringUtils() {
    }

    public static String plus(String s, Object o) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(s, o);
    }
}
