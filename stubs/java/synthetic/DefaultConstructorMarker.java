// Alias of kotlin.jvm.internal.DefaultConstructorMarker.
package synthetic;

public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {}
}
