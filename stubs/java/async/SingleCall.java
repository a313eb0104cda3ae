// Alias of io.reactivex.Single (renamed async.SingleCall; one more name in the line of Single
// aliases, see reactive.Flow: rx.Single extends it, so what ApiService returns fits).
package async;

public class SingleCall<T> extends rx.Flow<T> {
    public SingleCall(io.reactivex.SingleSource<? extends T> source) {
        super(source);
    }
}
