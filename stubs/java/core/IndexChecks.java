// Alias of kotlin.collections.CollectionsKt (throwIndexOverflow).
package core;

public final class IndexChecks {
    private IndexChecks() {}

    public static void throwIndexOverflow() { kotlin.collections.CollectionsKt.throwIndexOverflow(); }
}
