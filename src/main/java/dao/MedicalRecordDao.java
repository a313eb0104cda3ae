/*
 * Sets up writes to mrt: the constructor builds one insertion adapter that turns a
 * MedicalTypeEntity into an eight-column row. It keeps the database twice, as database and db,
 * both pointing to the same object.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import vn.fenmelio.velsaren.repository.local.model.MedicalTypeEntity;

/** DAO of the mrt table (medical record types); readers query it through database. */
public final class MedicalRecordDao {
    public final RoomDatabase database;
    /** The database under the name the writers use. */
    public final RoomDatabase db;
    public final EntityInsertionAdapter<MedicalTypeEntity> insertionAdapter;

    public MedicalRecordDao(RoomDatabase database) {
        this.database = database;
        this.db = database;
        this.insertionAdapter = new j1.EntityInsertionAdapter<MedicalTypeEntity>(database) {
            @Override
            public String createQuery() {
                // id is the table's only key, so a type saved again under the same id replaces the
                // stored row.
                return "INSERT OR REPLACE INTO `mrt` (`id`,`code`,`name`,`hasDetail`,`deleted`,`medicalDomain`,`parentName`,`parentId`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MedicalTypeEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getCode());
                // Columns 3, 6 and 7 go through DaoUtils.bindText; these are exactly the columns
                // the mrt schema in OpenCallback leaves nullable, while the NOT NULL ones are
                // bound directly.
                DaoUtils.bindText(stmt, 3, value.getName());
                // Booleans are stored as integers, true as 1 and false as 0.
                stmt.bindLong(4, value.getHasDetail() ? 1 : 0);
                stmt.bindLong(5, value.getDeleted() ? 1 : 0);
                DaoUtils.bindText(stmt, 6, value.getMedicalDomain());
                DaoUtils.bindText(stmt, 7, value.getParentName());
                stmt.bindLong(8, value.getParentId());
            }
        };
    }
}
