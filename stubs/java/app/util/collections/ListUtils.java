// Alias of kotlin.collections.CollectionsKt (firstOrNull); the shared hand-ons are in app.util.collections.CollectionUtils2.
package app.util.collections;

public final class ListUtils extends CollectionUtils2 {
    private ListUtils() {
    }
}
