// Alias of io.reactivex.Single (renamed).
package reactive;

/**
 * A Single that hands on to the real io.reactivex.Single it wraps. The Single aliases form one line,
 * df.Flow <- reactive.Flow <- rx.Task <- rx.Flow <- rx.Single <- df.y, so a df.y (what ApiService
 * returns, and what every operator alias is) fits any of the names the callers use.
 */
public class Flow<T> extends df.Flow<T> {
    public Flow(io.reactivex.SingleSource<? extends T> source) {
        super(source);
    }
}
