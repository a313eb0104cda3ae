// Alias of io.reactivex.MaybeSource (the result of a merged flatMap mapper).
package df;

public interface j_2<T> extends io.reactivex.MaybeSource<T> {
}
