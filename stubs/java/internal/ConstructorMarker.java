// Alias of kotlin.jvm.internal.DefaultConstructorMarker.
package internal;

public final class ConstructorMarker {
    private ConstructorMarker() {}
}
