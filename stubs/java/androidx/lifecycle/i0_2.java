// Alias of androidx.lifecycle.LiveData (R8-renamed LiveData: e = observe, d = getValue).
// Built on MutableLiveData: the R8 code holds its mutable l0_2 values under both names.
package androidx.lifecycle;

public class i0_2<T> extends MutableLiveData<T> {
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
