// Alias of io.reactivex.Observable (RxJava 2.2.21): its static factory, and the type the app's
// observable wrappers (reactive.Observable and its subclasses) answer to under this name.
package rx;

import io.reactivex.ObservableOnSubscribe;

public interface Observable<T> {
    static <T> io.reactivex.Observable<T> create(ObservableOnSubscribe<T> source) {
        return io.reactivex.Observable.create(source);
    }

    of.b_2<T> subscribe(io.reactivex.functions.Consumer<? super T> onNext);

    of.b_2<T> subscribe(io.reactivex.functions.Consumer<? super T> onNext, io.reactivex.functions.Consumer<? super Throwable> onError);
}
