// Alias of io.reactivex.functions.Function.
package hf;

public interface n_2<T, R> extends io.reactivex.functions.Function<T, R> {
}
