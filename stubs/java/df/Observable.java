// Alias of io.reactivex.Observable (just = Observable.just); see reactive.Observable.
package df;

public class Observable<T> extends reactive.Observable<T> {
    public Observable(io.reactivex.ObservableSource<? extends T> source) {
        super(source);
    }

    public static <T> q_2<T> just(T item) {
        return new q_2<>(io.reactivex.Observable.just(item));
    }
}
