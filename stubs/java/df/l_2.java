// Alias of io.reactivex.Observable (create = Observable.create); see reactive.Observable.
package df;

public class l_2<T> extends Observable<T> {
    public l_2(io.reactivex.ObservableSource<? extends T> source) {
        super(source);
    }

    /** Observable.create: the source gets the emitter as a qf.c1_2. */
    public static <T> l_2<T> create(o_2 source) {
        return new l_2<>(io.reactivex.Observable.<T>create(emitter -> source.d(new qf.c1_2<>(emitter))));
    }
}
