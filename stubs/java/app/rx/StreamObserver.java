// Alias of io.reactivex.Observer.
package app.rx;

public interface StreamObserver<T> extends io.reactivex.Observer<T> {
}
