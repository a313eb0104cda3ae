/*
 * Sets up writes to general_exam: the constructor wraps the database in an insertion adapter whose
 * SQL and bind step map one GeneralExamEntity to one five-column row. Writes go through
 * insertAdapter, while database stays exposed for queries.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import vn.fenmelio.velsaren.repository.local.model.GeneralExamEntity;

/** DAO of the general_exam table (the yearly general examinations); readers query it through database. */
public final class GeneralExamDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<GeneralExamEntity> insertAdapter;

    public GeneralExamDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<GeneralExamEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row whose id is already stored is replaced whole, so saving
                // the same exam twice leaves one row.
                return "INSERT OR REPLACE INTO `general_exam` (`id`,`year`,`patientId`,`abcIndex`,`jsonData`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GeneralExamEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getYear());
                stmt.bindLong(3, value.getPatientId());
                stmt.bindLong(4, value.getAbcIndex());
                // jsonData is stored as its toString text; a null jsonData throws here, which
                // lines up with the NOT NULL column.
                stmt.bindString(5, value.getJsonData().toString());
            }
        };
    }
}
