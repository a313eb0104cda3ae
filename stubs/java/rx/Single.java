// Alias of io.reactivex.Single (renamed; see reactive.Flow for the line of Single aliases).
package rx;

public class Single<T> extends async.SingleCall<T> {
    public Single(io.reactivex.SingleSource<? extends T> source) {
        super(source);
    }
}
