// Alias of androidx.lifecycle.MutableLiveData (R8-renamed: k = setValue, i = postValue).
package androidx.lifecycle;

public class l0_2<T> extends i0_2<T> {
    public l0_2() {
    }

    public l0_2(T value) {
        super(value);
    }

    public void k(T value) {
        setValue(value);
    }

    public void i(T value) {
        postValue(value);
    }
}
