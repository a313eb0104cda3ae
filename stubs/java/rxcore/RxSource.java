// Alias of io.reactivex.SingleSource (renamed rxcore.RxSource; df.h_2 is one).
package rxcore;

public interface RxSource<T> extends io.reactivex.SingleSource<T> {
}
