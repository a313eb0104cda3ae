// Alias of kotlin.collections.CollectionsKt (collectionSizeOrDefault, sortWith); the shared hand-ons are in app.util.collections.CollectionUtils2.
package app.util.collections;

public final class CollectionUtils extends CollectionUtils2 {
    private CollectionUtils() {}

    public static int sizeOf(Iterable<?> items) { return collectionSizeOrDefault(items); }
    public static int sizeOrDefault(Iterable<?> items) { return collectionSizeOrDefault(items); }
    public static <T> void sortWith(java.util.List<T> list, java.util.Comparator<? super T> comparator) { kotlin.collections.CollectionsKt.sortWith(list, comparator); }
}
