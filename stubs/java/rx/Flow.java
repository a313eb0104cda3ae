// Alias of io.reactivex.Single (renamed; see reactive.Flow for the line of Single aliases).
package rx;

public class Flow<T> extends rx.Task<T> {
    public Flow(io.reactivex.SingleSource<? extends T> source) {
        super(source);
    }
}
