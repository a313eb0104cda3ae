// Alias of io.reactivex.SingleSource (renamed reactive.Source); df.h_2 extends it, so what ApiService returns fits.
package reactive;

public interface Source<T> extends io.reactivex.SingleSource<T> {
}
