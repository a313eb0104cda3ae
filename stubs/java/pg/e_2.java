// Alias of kotlin.jvm.internal.DefaultConstructorMarker.
package pg;

public final class e_2 {
    private e_2() {}
}
