// Alias of kotlin.jvm.internal.DefaultConstructorMarker.
package lambdas;

public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {}
}
