// Alias of androidx.lifecycle.Observer (R8-renamed m0).
package androidx.lifecycle;

public interface m0_2<T> extends Observer<T> {
}
