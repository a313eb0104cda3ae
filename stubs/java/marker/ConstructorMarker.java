// Alias of kotlin.jvm.internal.DefaultConstructorMarker.
package marker;

public final class ConstructorMarker {
    private ConstructorMarker() {}
}
