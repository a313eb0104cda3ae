// Alias of kotlin.jvm.internal.DefaultConstructorMarker.
package runtime;

public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {}
}
