// Alias of kotlin.collections.CollectionsKt (throwIndexOverflow); the shared hand-ons are in app.util.collections.CollectionUtils2.
package core;

public final class IndexChecks extends app.util.collections.CollectionUtils2 {
    private IndexChecks() {}
}
