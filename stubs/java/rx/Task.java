// Alias of io.reactivex.Single (renamed; see reactive.Flow for the line of Single aliases).
package rx;

public class Task<T> extends reactive.Flow<T> {
    public Task(io.reactivex.SingleSource<? extends T> source) {
        super(source);
    }
}
