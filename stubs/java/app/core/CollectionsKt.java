// Alias of kotlin.collections.CollectionsKt.
package app.core;

public final class CollectionsKt {
    private CollectionsKt() {}

    public static int getLastIndex(java.util.List<?> list) { return kotlin.collections.CollectionsKt.getLastIndex(list); }
    public static <T> java.util.List<T> listOf(T element) { return java.util.Collections.singletonList(element); }
    @SafeVarargs
    public static <T> java.util.List<T> listOf(T... elements) { return java.util.Arrays.asList(elements); }
    public static void throwIndexOverflow() { kotlin.collections.CollectionsKt.throwIndexOverflow(); }
}
