// Alias of kotlin.jvm.internal.Intrinsics.stringPlus; the shared hand-ons are in q7.Intrinsics.
package unnamed;

public final class StringUtils extends q7.Intrinsics {
    private StringUtils() {
    }

    public static String plus(String s, Object o) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(s, o);
    }
}
