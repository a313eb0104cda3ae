// Alias of kotlin.jvm.internal.DefaultConstructorMarker.
package jvminternal;

public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {}
}
