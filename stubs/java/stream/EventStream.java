// Alias of io.reactivex.Observable (renamed stream.EventStream): the name under which callers hold
// an operator's result; reactive.Observable (and so every Observable alias) answers to it.
package stream;

public interface EventStream<T> extends rx.Observable<T> {
}
