/*
 * Deletes every row of the params table through the target's writable database and returns Unit.
 * The target must be a FullExamDaoImpl, and the SQL blocks the calling thread until it completes.
 */
package callables;

import java.util.concurrent.Callable;

import dao.FullExamDaoImpl;
import kotlin.Unit;

/**
 * R8-merged callable over one captured object; case 4 (SplashActivity) empties the stored params
 * of the captured repository, so the freshly fetched params are then saved in their place.
 */
public final class RepositoryCallable implements Callable<Object> {
    public final int caseId;
    public final Object target;

    public RepositoryCallable(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public Object call() {
        ((FullExamDaoImpl) target).database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM params");
        return Unit.INSTANCE;
    }
}
