/*
 * Abstract DAO base that adds nothing to FullExamDaoImpl; its constructor only hands the database
 * up.
 */
package dao;

import androidx.room.RoomDatabase;

/** Base of the params / full_exam / medical_record DAO (MedicalRecordDao2), as StartupViewModel holds it. */
public abstract class FullExamDao2 extends FullExamDaoImpl {
    protected FullExamDao2(RoomDatabase database) {
        super(database);
    }
}
