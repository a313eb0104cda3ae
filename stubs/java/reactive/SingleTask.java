// Alias of io.reactivex.SingleSource (renamed; the API's Single results, df.h_2, are also SingleTasks).
package reactive;

public interface SingleTask<T> extends io.reactivex.SingleSource<T> {
}
