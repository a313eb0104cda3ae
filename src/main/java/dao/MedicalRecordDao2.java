/*
 * Serves three tables from one object: it builds insertion adapters for full_exam and
 * medical_record and reads params rows by objectCode. findByType holds the single query, and
 * observeParamsByKey, getByType and getParams only wrap or forward its result, so every params
 * read runs the same SQL. Both adapters are built whatever kind is passed, and nothing in this
 * class reads kind after storing it.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import vn.fenmelio.velsaren.repository.local.model.FullExamEntity;
import vn.fenmelio.velsaren.repository.local.model.MedicalRecordEntity;
import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;

/**
 * One DAO class for three tables (R8 merged them): AppDatabase hands it out for params (fullExamDao),
 * full_exam (mrtDao, kind 13, insertionAdapter) and medical_record (recordDetailDao, kind 0,
 * insertAdapter); kind tells which accessor built it.
 */
public final class MedicalRecordDao2 extends FullExamDao implements data.ParamsRepository {
    public final int kind;
    public final EntityInsertionAdapter<MedicalRecordEntity> insertAdapter;

    public MedicalRecordDao2(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        // insertionAdapter is inherited, not declared here; it is given the full_exam writer,
        // which replaces a row with the same id.
        insertionAdapter = new EntityInsertionAdapter<FullExamEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `full_exam` (`id`,`jsonData`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FullExamEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getJsonData().toString());
            }
        };
        insertAdapter = new EntityInsertionAdapter<MedicalRecordEntity>(database) {
            @Override
            public String createQuery() {
                // medical_record is keyed on id and typeCode together, so OR REPLACE only
                // overwrites a row whose pair matches; id 7 with typeCode A and id 7 with typeCode
                // B stay two rows.
                return "INSERT OR REPLACE INTO `medical_record` (`id`,`typeCode`,`patientId`,`year`,`abcIndex`,`jsonMetadata`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MedicalRecordEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getTypeCode());
                stmt.bindLong(3, value.getPatientId());
                stmt.bindLong(4, value.getYear());
                stmt.bindLong(5, value.getAbcIndex());
                stmt.bindString(6, value.getJsonMetadata().toString());
            }
        };
    }

    /** The params of one type (objectCode), by priority, read when the Single is subscribed. */
    public final rf.b_2 findByType(String type) {
        return new rf.b_2(0, (java.util.concurrent.Callable<ParamsInfo[]>) () -> {
            // The statement is acquired inside the Callable, so each run gets its own and binds
            // type afresh; ascending priority puts rows with a NULL priority first, since SQLite
            // sorts NULL lowest.
            androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM params WHERE objectCode = ? ORDER BY priority", 1);
            statement.bindString(1, type);
            try {
                // No match gives a zero-length array from toArray; the finally releases the
                // statement even when query throws.
                return query(statement).toArray(new ParamsInfo[0]);
            } finally {
                statement.release();
            }
        });
    }

    /** findByType as the query Single ProfileViewModel observes. */
    public final operators.QueryFlow<ParamsInfo[]> observeParamsByKey(String type) {
        return new operators.QueryFlow<>(findByType(type));
    }

    /** findByType under the name LifeStyleFragment uses. */
    public final rf.b_2 getByType(String type) {
        return findByType(type);
    }

    /** findByType as the query Single MedicalFragment observes. */
    @Override
    public final reactive.operators.QueryFlow<ParamsInfo[]> getParams(String type) {
        return new reactive.operators.QueryFlow<>(findByType(type));
    }
}
