// Alias of io.reactivex.Observer.
package app.reactive;

public interface Observer<T> extends io.reactivex.Observer<T> {
}
