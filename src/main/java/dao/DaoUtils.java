/*
 * Null-aware bind and read helpers. A null value is bound as SQL NULL, and a read gives null both
 * for a NULL cell and for a column the cursor lacks.
 */
package dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Binding and reading helpers shared by the hand-written DAOs. */
final class DaoUtils {
    private DaoUtils() {
    }

    static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    static void bindInt(SupportSQLiteStatement stmt, int index, Integer value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value);
        }
    }

    static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // A column missing from the result has index -1, which is returned as null instead of
        // being read.
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    static Integer getInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // getInt reads a NULL cell as 0, so the isNull check keeps NULL distinct from a stored
        // zero.
        return index < 0 || cursor.isNull(index) ? null : cursor.getInt(index);
    }
}
