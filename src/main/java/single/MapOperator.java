/*
 * Each subscription wraps the source, maps it with the stored function and forwards the value or
 * error to the observer. Every subscriber therefore subscribes to the source again. caseId does
 * not affect this path.
 */
package single;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/** R8-merged Single operator. Case 0: the source's value goes through the mapper (Single.map). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MapOperator extends Single<Object> {
    public final SingleSource source;
    public final Function mapper;
    public final int caseId;

    public MapOperator(SingleSource source, Function mapper, int caseId) {
        this.source = source;
        this.mapper = mapper;
        this.caseId = caseId;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        Single.wrap(source).map(mapper).subscribe(observer);
    }
}
