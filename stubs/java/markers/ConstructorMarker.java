// Alias of kotlin.jvm.internal.DefaultConstructorMarker.
package markers;

public final class ConstructorMarker {
    private ConstructorMarker() {}
}
