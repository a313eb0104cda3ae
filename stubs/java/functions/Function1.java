// Alias of kotlin.jvm.functions.Function1.
package functions;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R>, og.l_2<P1, R>, lang.Function<R>, core.Function<R>, base.Function<R>, stdlib.Function<R>, kotlinbase.Function<R> {
}
