/*
 * Writes params rows in one transaction through its own replace-by-id adapter, and maps query
 * cursors back to ParamsInfo objects. database is inherited from FullExamDao2, while db holds the
 * constructor's argument.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;

/**
 * DAO of the params table (server parameter configs such as MobileConfig), as AppDatabase.fullExamDao()
 * declares it; mrtDao() hands out the same class for the full_exam table (db, insertionAdapter).
 */
public abstract class FullExamDao extends FullExamDao2 {
    public final EntityInsertionAdapter<ParamsInfo> paramsAdapter;
    /** The database under the name the full_exam writers use. */
    public final RoomDatabase db;
    /** Inserts full_exam rows; set by MedicalRecordDao2. */
    public EntityInsertionAdapter<?> insertionAdapter;

    protected FullExamDao(RoomDatabase database) {
        super(database);
        this.db = database;
        this.paramsAdapter = new EntityInsertionAdapter<ParamsInfo>(database) {
            @Override
            public String createQuery() {
                // Seven columns, in the order bind fills them. Replacing by id means that fetching
                // the same params again overwrites their rows instead of duplicating them.
                return "INSERT OR REPLACE INTO `params` (`id`,`displayName`,`isActive`,`objectCode`,`objectValue`,`urlImage`,`priority`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ParamsInfo value) {
                // Every column goes through DaoUtils, so a null field is stored as SQL NULL
                // instead of failing the bind.
                DaoUtils.bindInt(stmt, 1, value.getId());
                DaoUtils.bindText(stmt, 2, value.getDisplayName());
                // The Boolean is stored as 1 or 0, and null as NULL, which keeps three states;
                // query maps them back the same way.
                DaoUtils.bindInt(stmt, 3, value.isActive() == null ? null : (value.isActive() ? 1 : 0));
                DaoUtils.bindText(stmt, 4, value.getObjectCode());
                DaoUtils.bindText(stmt, 5, value.getObjectValue());
                DaoUtils.bindText(stmt, 6, value.getUrlImage());
                DaoUtils.bindInt(stmt, 7, value.getPriority());
            }
        };
    }

    /** Stores the fetched params, replacing rows with the same id. */
    public void insertAll(List<ParamsInfo> params) {
        // One transaction wraps the whole batch, so either every param is stored or, if an insert
        // throws, none of them are.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            paramsAdapter.insert(params);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Runs a params query ("select * from params ...") and maps its rows. */
    public List<ParamsInfo> query(RoomSQLiteQuery query) {
        // Runs on the caller's thread. Only the cursor is closed here; this method does not
        // release the RoomSQLiteQuery.
        Cursor cursor = database.query(query);
        try {
            List<ParamsInfo> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new ParamsInfo(
                    DaoUtils.getInt(cursor, "id"),
                    DaoUtils.getString(cursor, "displayName"),
                    DaoUtils.getInt(cursor, "isActive") == null ? null : DaoUtils.getInt(cursor, "isActive") != 0,
                    DaoUtils.getString(cursor, "objectCode"),
                    DaoUtils.getString(cursor, "objectValue"),
                    DaoUtils.getString(cursor, "urlImage"),
                    DaoUtils.getInt(cursor, "priority")));
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
