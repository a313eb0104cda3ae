// Alias of io.reactivex.SingleSource (renamed rx.SingleTask); df.h_2 extends it, so what ApiService returns fits.
package rx;

public interface SingleTask<T> extends io.reactivex.SingleSource<T> {
}
