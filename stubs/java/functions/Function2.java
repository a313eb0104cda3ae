// Alias of kotlin.jvm.functions.Function2.
package functions;

public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R>, og.p_2<P1, P2, R> {
}
