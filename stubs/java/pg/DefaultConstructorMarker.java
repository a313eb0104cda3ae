// Alias of kotlin.jvm.internal.DefaultConstructorMarker.
package pg;

public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {}
}
