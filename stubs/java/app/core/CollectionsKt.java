// Alias of kotlin.collections.CollectionsKt; the shared hand-ons are in app.util.collections.CollectionUtils2.
package app.core;

public final class CollectionsKt extends app.util.collections.CollectionUtils2 {
    private CollectionsKt() {}

    public static int getLastIndex(java.util.List<?> list) { return kotlin.collections.CollectionsKt.getLastIndex(list); }
    public static <T> java.util.List<T> listOf(T element) { return java.util.Collections.singletonList(element); }
    @SafeVarargs
    public static <T> java.util.List<T> listOf(T... elements) { return java.util.Arrays.asList(elements); }
}
