// Alias of kotlin.collections.CollectionsKt (renamed collections.CollectionUtils: firstOrNull, getOrNull, addAll); the shared hand-ons are in app.util.collections.CollectionUtils2.
package collections;

public final class CollectionUtils extends app.util.collections.CollectionUtils2 {
    private CollectionUtils() {
    }

    public static <T> boolean addAll(java.util.Collection<? super T> collection, T[] elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }
}
