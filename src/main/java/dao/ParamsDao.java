/*
 * Writes to call_log2: inserts go through insertAdapter, while deleteAll and updateMissedCalls
 * hand SQL and arguments to execute, which binds them, runs the statement inside a transaction and
 * commits.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import vn.fenmelio.velsaren.repository.local.model.CallLogEntity;

/** DAO of the call_log2 table: missed phone and video calls per opponent. */
public final class ParamsDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<CallLogEntity> insertAdapter;

    public ParamsDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<CallLogEntity>(database) {
            @Override
            public String createQuery() {
                // opponentId is the key, so inserting an opponent already stored overwrites both
                // counters.
                return "INSERT OR REPLACE INTO `call_log2` (`opponentId`,`missedPhoneCall`,`missedVideoCall`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CallLogEntity value) {
                stmt.bindString(1, value.getOpponentId());
                stmt.bindLong(2, value.getMissedPhoneCall());
                stmt.bindLong(3, value.getMissedVideoCall());
            }
        };
    }

    public void deleteAll() {
        execute("DELETE FROM call_log2");
    }

    public void updateMissedCalls(int missedPhoneCall, int missedVideoCall, String opponentId) {
        // The counts are cast to long so execute binds them as integers; left as Integer they
        // would fall to the toString branch and be stored as text. For (2, 0, "x") the binds are
        // 2, 0 and "x".
        execute("UPDATE call_log2 SET missedPhoneCall = ?, missedVideoCall = ? WHERE opponentId = ?",
            (long) missedPhoneCall, (long) missedVideoCall, opponentId);
    }

    private void execute(String sql, Object... args) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = database.compileStatement(sql);
        // SQL placeholders count from 1, hence i + 1; with no arguments, as in deleteAll, nothing
        // is bound.
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Long) {
                stmt.bindLong(i + 1, (Long) args[i]);
            } else if (args[i] == null) {
                stmt.bindNull(i + 1);
            } else {
                stmt.bindString(i + 1, args[i].toString());
            }
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the change back. An UPDATE for an opponent with no row changes nothing and inserts
        // nothing.
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
