// Alias of io.reactivex.internal.operators.single.SingleFromCallable (renamed).
package rf;

/** Calls the callable when subscribed and emits its result. */
public class Observable<T> extends df.y<T> {
    public Observable(java.util.concurrent.Callable<? extends T> callable, int kind) {
        super(io.reactivex.Single.fromCallable(callable));
    }
}
