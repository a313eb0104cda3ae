// Alias of io.reactivex.functions.Consumer.
package hf;

public interface f_2<T> extends io.reactivex.functions.Consumer<T> {
}
