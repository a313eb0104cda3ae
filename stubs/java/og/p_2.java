// Alias of kotlin.jvm.functions.Function2.
package og;

public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
