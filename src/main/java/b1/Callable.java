/*
 * Runs as a java.util.concurrent.Callable that writes the held list through the held DAO and
 * returns Unit as its empty result.
 */
package b1;

import java.util.List;

import dao.MedicalRecordDao2;
import kotlin.Unit;
import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;

/**
 * R8-merged callable over a repository and a list; case 8 (StartupViewModel's params, after the old
 * ones were deleted) stores the freshly fetched params.
 */
public final class Callable implements java.util.concurrent.Callable<Object> {
    public final int caseId;
    public final Object target;
    public final Object items;

    public Callable(int caseId, Object target, Object items) {
        this.caseId = caseId;
        this.target = target;
        this.items = items;
    }

    /**
     * Whatever caseId holds, target must be a MedicalRecordDao2 and items a List of ParamsInfo, or
     * call throws ClassCastException.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Object call() {
        ((MedicalRecordDao2) target).insertAll((List<ParamsInfo>) items);
        return Unit.INSTANCE;
    }
}
