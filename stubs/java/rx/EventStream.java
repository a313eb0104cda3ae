// Alias of io.reactivex.Observable (the type its caller holds an event stream as); see reactive.Observable.
package rx;

public interface EventStream<T> extends rx.Observable<T> {
}
