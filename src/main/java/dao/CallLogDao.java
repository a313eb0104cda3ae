/*
 * Holds the database and an insertion adapter that writes record_detail rows (id and jsonData),
 * replacing any existing row with the same id.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import vn.fenmelio.velsaren.repository.local.model.RecordDetailEntity;

/** DAO of the record_detail table (the record details); readers query it through database. */
public final class CallLogDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<RecordDetailEntity> insertAdapter;

    public CallLogDao(RoomDatabase database) {
        this.database = database;
        // The alias, whose bind is public: MedicalDataSaver calls acquire, bind and release itself.
        this.insertAdapter = new j1.EntityInsertionAdapter<RecordDetailEntity>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a second insert with an existing id overwrite that row
                // instead of failing.
                return "INSERT OR REPLACE INTO `record_detail` (`id`,`jsonData`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RecordDetailEntity value) {
                stmt.bindLong(1, value.getId());
                // The JSON is stored as its string form, so getJsonData must not return null or
                // toString throws here.
                stmt.bindString(2, value.getJsonData().toString());
            }
        };
    }
}
