// Alias of io.reactivex.SingleSource (the result of a merged flatMap mapper).
package df;

public interface c0_2<T> extends io.reactivex.SingleSource<T> {
}
