// Alias of io.reactivex.internal.operators.single.SingleFromCallable.
package rf;

public class e_2<T> extends df.y<T> {
    public e_2(java.util.concurrent.Callable<? extends T> callable, int kind) {
        super(io.reactivex.Single.fromCallable(callable));
    }
}
