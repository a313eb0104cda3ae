package dao;

import androidx.room.RoomDatabase;

/** Base of the DAOs of the mrt (medical record types) and full_exam tables. */
public abstract class FullExamDao2 {
    public final RoomDatabase database;

    protected FullExamDao2(RoomDatabase database) {
        this.database = database;
    }
}
