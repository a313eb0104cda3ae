// Alias of io.reactivex.subjects.PublishSubject.
package zf;

/** A PublishSubject: an observable (df.l_2) that is also the observer feeding it. */
public class b_2<T> extends df.l_2<T> implements io.reactivex.Observer<T> {
    private final io.reactivex.subjects.PublishSubject<T> subject;

    public b_2() {
        this(io.reactivex.subjects.PublishSubject.<T>create());
    }

    private b_2(io.reactivex.subjects.PublishSubject<T> subject) {
        super(subject);
        this.subject = subject;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(T value) {
        subject.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        subject.onError(error);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }
}
