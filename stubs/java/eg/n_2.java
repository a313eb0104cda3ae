// Alias of kotlin.collections.CollectionsKt (O = firstOrNull, P = getOrNull, c0 = toList, R = joinToString, N = first).
package eg;

public final class n_2 {
    private n_2() {}

    public static <T> T O(java.util.List<? extends T> list) { return kotlin.collections.CollectionsKt.firstOrNull(list); }
    public static <T> T P(int index, java.util.List<? extends T> list) { return kotlin.collections.CollectionsKt.getOrNull(list, index); }
    public static <T> java.util.List<T> c0(Iterable<? extends T> items) { return kotlin.collections.CollectionsKt.toList(items); }
    public static String R(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int defaults) {
        return kotlin.collections.CollectionsKt.joinToString(items, separator == null ? ", " : separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }
    public static <T> T N(java.util.List<? extends T> list) { return kotlin.collections.CollectionsKt.first(list); }
}
