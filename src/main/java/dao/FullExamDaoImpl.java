/*
 * Holds the RoomDatabase a DAO subclass works against, set once in the constructor and never
 * replaced.
 */
package dao;

import androidx.room.RoomDatabase;

/** Base of the params DAO: the database it reads and writes. */
public class FullExamDaoImpl {
    public final RoomDatabase database;

    public FullExamDaoImpl(RoomDatabase database) {
        this.database = database;
    }
}
