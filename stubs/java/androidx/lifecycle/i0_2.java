// Alias of androidx.lifecycle.LiveData (R8-renamed LiveData: e = observe, d = getValue).
package androidx.lifecycle;

public class i0_2<T> extends LiveData<T> {
    public i0_2() {
    }

    public i0_2(T value) {
        super(value);
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public T d() {
        return getValue();
    }
}
