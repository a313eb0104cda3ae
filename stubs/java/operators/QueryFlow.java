// Alias of the io.reactivex.Single that a Room query returns (renamed operators.QueryFlow).
package operators;

public class QueryFlow<T> extends df.y<T> {
    public QueryFlow(io.reactivex.SingleSource<? extends T> source) {
        super(source);
    }
}
