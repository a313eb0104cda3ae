package room;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The app's Room database base: gives the DAOs and the open callback, which live outside the
 * database class, the table tracker and the open step that Room keeps protected.
 */
public abstract class RoomStore extends j1.y {
    public final InvalidationTracker getTracker() {
        return getInvalidationTracker();
    }

    /** Called by the open helper once the SQLite file is open. */
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }

    /** Called by the open helper after the tables were created for a new file. */
    public final void onDatabaseCreated(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (Callback callback : mCallbacks) {
                callback.onCreate(db);
            }
        }
    }
}
