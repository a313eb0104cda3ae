// Alias of kotlin.Function.
package core;

public interface Function<R> extends kotlin.Function<R> {
}
