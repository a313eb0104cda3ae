// Alias of kotlin.jvm.internal.DefaultConstructorMarker.
package support;

public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {}
}
