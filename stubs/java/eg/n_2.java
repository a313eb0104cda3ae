// Alias of kotlin.collections.CollectionsKt (O = firstOrNull, P = getOrNull, c0 = toList, R = joinToString, N = first); the shared hand-ons are in app.util.collections.CollectionUtils2.
package eg;

public final class n_2 extends app.util.collections.CollectionUtils2 {
    private n_2() {}
}
