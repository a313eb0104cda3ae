/*
 * Exposes Room internals to code outside the database subclass: the invalidation tracker, dispatch
 * of the open and create callbacks, and a clearAllTables that finds the tables at run time. The
 * open helper must call onDatabaseOpened before any queries run. That call stores the database
 * handle and starts the tracker that later change notifications depend on.
 */
package room;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Room database base: gives the DAOs and the open callback, which live outside the
 * database class, the table tracker and the open step that Room keeps protected.
 */
public abstract class RoomStore extends RoomDatabase {
    public final InvalidationTracker getTracker() {
        return getInvalidationTracker();
    }

    /** Called by the open helper once the SQLite file is open. */
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        // mCallbacks is null when the builder registered no callbacks, so both loops check for
        // that first.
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

    /** Deletes every row of every app table (Room's own bookkeeping tables stay). */
    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        List<String> tables = new ArrayList<>();
        // Table names are read from sqlite_master, so tables added later are cleared without any
        // code change here.
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name NOT IN ('android_metadata', 'room_master_table')")) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        // All the deletes share one transaction. If any of them throws, endTransaction runs
        // without a success mark, and the whole clear is rolled back.
        beginTransaction();
        try {
            for (String table : tables) {
                db.execSQL("DELETE FROM `" + table.replace("`", "``") + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
