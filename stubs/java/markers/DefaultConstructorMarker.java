// Alias of kotlin.jvm.internal.DefaultConstructorMarker.
package markers;

public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {}
}
