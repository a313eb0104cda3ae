// Alias of kotlin.jvm.functions.Function1.
package og;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R>, dg.Function<R>, og.l_2<P1, R>,
        functions.Function1<P1, R> {
}
