// Alias of kotlin.collections.CollectionsKt.
// The shared base of the CollectionsKt aliases (eg.n_2, eg.j_2, app.util.collections.*, collections.CollectionUtils, ...):
// the members two or more of them are called by are written once here.
package app.util.collections;

public class CollectionUtils2 {
    protected CollectionUtils2() {}

    public static <T> T getOrNull(int index, java.util.List<? extends T> list) { return kotlin.collections.CollectionsKt.getOrNull(list, index); }
    public static <T> T elementOrNull(int index, java.util.List<? extends T> list) { return getOrNull(index, list); }
    public static <T> T getItemAt(int index, java.util.List<? extends T> list) { return getOrNull(index, list); }
    public static <T> T getAt(int index, java.util.List<? extends T> list) { return getOrNull(index, list); }
    public static <T> T P(int index, java.util.List<? extends T> list) { return getOrNull(index, list); }
    public static <T> T firstOrNull(java.util.List<? extends T> list) { return kotlin.collections.CollectionsKt.firstOrNull(list); }
    public static <T> T O(java.util.List<? extends T> list) { return firstOrNull(list); }
    public static <T> java.util.ArrayList<T> toArrayList(java.util.Collection<? extends T> items) { return new java.util.ArrayList<>(items); }
    public static <T> java.util.List<T> toList(Iterable<? extends T> items) { return kotlin.collections.CollectionsKt.toList(items); }
    public static <T> java.util.List<T> c0(Iterable<? extends T> items) { return toList(items); }
    public static <T> java.util.List<T> take(Iterable<? extends T> items, int count) { return kotlin.collections.CollectionsKt.take(items, count); }
    public static <T> T first(java.util.List<? extends T> list) { return kotlin.collections.CollectionsKt.first(list); }
    public static <T> T N(java.util.List<? extends T> list) { return first(list); }
    public static <T> T last(java.util.List<? extends T> list) { return kotlin.collections.CollectionsKt.last(list); }
    public static <T> java.util.List<T> reorder(Iterable<? extends T> items) { return kotlin.collections.CollectionsKt.reversed(items); }
    public static <T> boolean contains(Iterable<? extends T> items, T element) { return kotlin.collections.CollectionsKt.contains(items, element); }
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int defaults) {
        return kotlin.collections.CollectionsKt.joinToString(items, separator == null ? ", " : separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }
    public static String joinToString$default(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int defaults) {
        return joinToString(items, separator, prefix, postfix, transform, defaults);
    }
    public static String join(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int defaults) {
        return joinToString(items, separator, prefix, postfix, transform, defaults);
    }
    public static String R(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int defaults) {
        return joinToString(items, separator, prefix, postfix, transform, defaults);
    }
    /** collectionSizeOrDefault(10). */
    public static int collectionSizeOrDefault(Iterable<?> items) { return items instanceof java.util.Collection ? ((java.util.Collection<?>) items).size() : 10; }
    public static void throwIndexOverflow() { kotlin.collections.CollectionsKt.throwIndexOverflow(); }
}
