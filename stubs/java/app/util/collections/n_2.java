// Alias of kotlin.collections.CollectionsKt (O = firstOrNull, P = getOrNull, c0 = toList, R = joinToString, N = first); the shared hand-ons are in app.util.collections.CollectionUtils2.
package app.util.collections;

public final class n_2 extends CollectionUtils2 {
    private n_2() {}
}
