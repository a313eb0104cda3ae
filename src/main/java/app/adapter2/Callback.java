/*
 * Generic single-method callback that hands back one result of type T.
 */
package app.adapter2;

public interface Callback<T> {
    void onResult(T result);
}
