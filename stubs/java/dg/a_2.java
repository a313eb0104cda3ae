// Alias of kotlin.Function.
package dg;

public interface a_2<R> extends kotlin.Function<R> {
}
