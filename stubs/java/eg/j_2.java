// Alias of kotlin.collections.CollectionsKt (H = collectionSizeOrDefault); the shared hand-ons are in app.util.collections.CollectionUtils2.
package eg;

public final class j_2 extends app.util.collections.CollectionUtils2 {
    private j_2() {}

    public static int H(Iterable<?> items) { return collectionSizeOrDefault(items); }
}
