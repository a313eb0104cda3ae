// Alias of kotlin.collections.CollectionsKt (collectionSizeOrDefault, sortWith).
package app.util.collections;

public final class CollectionUtils {
    private CollectionUtils() {}

    public static int collectionSizeOrDefault(Iterable<?> items) { return items instanceof java.util.Collection ? ((java.util.Collection<?>) items).size() : 10; }
    public static int sizeOf(Iterable<?> items) { return items instanceof java.util.Collection ? ((java.util.Collection<?>) items).size() : 10; }
    public static int sizeOrDefault(Iterable<?> items) { return items instanceof java.util.Collection ? ((java.util.Collection<?>) items).size() : 10; }
    public static <T> void sortWith(java.util.List<T> list, java.util.Comparator<? super T> comparator) { kotlin.collections.CollectionsKt.sortWith(list, comparator); }
}
