// Alias of io.reactivex.Single (as a source handed to of.h_2).
package of;

public class j_2<T> extends df.y<T> {
    public j_2(io.reactivex.SingleSource<? extends T> source) {
        super(source);
    }
}
