// Alias of kotlin.Function.
package dg;

public interface Function<R> extends kotlin.Function<R> {
}
