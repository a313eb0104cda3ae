// Alias of io.reactivex.internal.operators.observable.ObservableJust (what df.Observable.just answers).
package df;

public class q_2<T> extends l_2<T> {
    public q_2(io.reactivex.ObservableSource<? extends T> source) {
        super(source);
    }
}
