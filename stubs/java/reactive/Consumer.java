// Alias of io.reactivex.functions.Consumer.
package reactive;

public interface Consumer<T> extends io.reactivex.functions.Consumer<T> {
    @Override
    void accept(T t);
}
