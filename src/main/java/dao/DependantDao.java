/*
 * Writes and reads the dependant table directly. An adapter replaces rows by id, deleteAll empties
 * the table on the io scheduler, and loadAll reads every row into a DependantEntity, parsing
 * jsonData back into a JSONObject.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import vn.fenmelio.velsaren.repository.local.model.DependantEntity;

/** DAO of the dependant table: the signed-in user's relatives, the rest of each row as JSON. */
public final class DependantDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<DependantEntity> insertAdapter;

    public DependantDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<DependantEntity>(database) {
            @Override
            public String createQuery() {
                // Rows are replaced by id, so saving the same relative again overwrites the old
                // row.
                return "INSERT OR REPLACE INTO `dependant` (`id`,`name`,`jsonData`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DependantEntity value) {
                stmt.bindString(1, value.getId());
                stmt.bindString(2, value.getName());
                stmt.bindString(3, value.getJsonData().toString());
            }
        };
    }

    /** Empties the table, on the io scheduler. */
    public Completable deleteAll() {
        return Completable.fromAction(() -> {
            SupportSQLiteStatement stmt = database.compileStatement("DELETE FROM dependant");
            // The delete runs in a transaction that is marked successful only after it completes.
            // If it throws, endTransaction runs without that mark and the change is rolled back.
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }).subscribeOn(Schedulers.io());
    }

    /** All rows, read when subscribed. */
    public Single<List<DependantEntity>> loadAll() {
        // No scheduler is set here, so the query runs on whichever thread subscribes;
        // allowMainThreadQueries in AppDatabaseProvider lets that be the main thread.
        return Single.fromCallable(() -> {
            // The query takes zero bind arguments, and the pooled query object is returned by
            // release in the finally block.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from dependant", 0);
            Cursor cursor = database.query(query);
            try {
                List<DependantEntity> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // A jsonData value that does not parse as a JSON object makes the Single fail
                    // with that exception, instead of emitting a partial list.
                    result.add(new DependantEntity(DaoUtils.getString(cursor, "id"), DaoUtils.getString(cursor, "name"),
                        new JSONObject(DaoUtils.getString(cursor, "jsonData"))));
                }
                return result;
            } finally {
                // The cursor is closed and the query released even when parsing throws.
                cursor.close();
                query.release();
            }
        });
    }
}
