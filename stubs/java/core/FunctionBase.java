// Alias of kotlin.Function.
package core;

public interface FunctionBase<R> extends kotlin.Function<R> {
}
