// Alias of kotlin.jvm.functions.Function1.
package og;

public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R>, dg.a_2<R> {
}
