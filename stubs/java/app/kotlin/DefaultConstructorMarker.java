// Alias of kotlin.jvm.internal.DefaultConstructorMarker.
package app.kotlin;

public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {}
}
