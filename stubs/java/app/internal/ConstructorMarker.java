// Alias of kotlin.jvm.internal.DefaultConstructorMarker.
package app.internal;

public final class ConstructorMarker {
    private ConstructorMarker() {}
}
