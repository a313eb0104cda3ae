// Alias of io.reactivex.ObservableSource.
package app.rx;

public interface StreamSource<T> extends io.reactivex.ObservableSource<T> {
}
