// Alias of kotlin.jvm.internal.DefaultConstructorMarker.
package internal;

public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {}
}
