// Alias of io.reactivex.functions.BiFunction.
package hf;

public interface c_2<T1, T2, R> extends io.reactivex.functions.BiFunction<T1, T2, R> {
}
