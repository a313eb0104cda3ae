// Alias of io.reactivex.functions.Predicate.
package hf;

public interface o_2<T> extends io.reactivex.functions.Predicate<T> {
}
