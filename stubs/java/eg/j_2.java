// Alias of kotlin.collections.CollectionsKt (H = collectionSizeOrDefault).
package eg;

public final class j_2 {
    private j_2() {}

    public static int H(Iterable<?> items) { return items instanceof java.util.Collection ? ((java.util.Collection<?>) items).size() : 10; }
}
