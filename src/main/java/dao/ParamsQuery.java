/*
 * A Callable that runs a prepared params query against a DAO and returns the rows as a ParamsInfo
 * array. call first checks kind and the DAO type, and it leaves query unreleased, so the same
 * statement serves every call; finalize releases it.
 */
package dao;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;

/** Query work run by Room's tracking LiveData; kind 1 reads params rows through the params DAO, as an array. */
public final class ParamsQuery implements Callable<Object> {
    private final FullExamDaoImpl dao;
    private final RoomSQLiteQuery query;
    private final int kind;

    public ParamsQuery(FullExamDaoImpl dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // Any kind other than 1, or a DAO that is not a FullExamDao, throws; kind 2 gives "Unknown
        // params query 2".
        if (kind != 1 || !(dao instanceof FullExamDao)) {
            throw new IllegalStateException("Unknown params query " + kind);
        }
        return ((FullExamDao) dao).query(query).toArray(new ParamsInfo[0]);
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
