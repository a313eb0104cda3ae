/*
 * Reads ParamsInfo rows from the database into an array, packaged as a Callable so the read can be
 * handed to whatever executes it. call() runs query(), which takes a cursor from d.n with the
 * DAO's database and the stored statement, then builds one ParamsInfo per row. The cursor is
 * closed after each query, but the statement is released only in finalize(), so it stays usable
 * across repeated calls.
 */
package app.data;

import android.database.Cursor;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import vn.fenmelio.velsaren.repository.local.model.ParamsInfo;

public final class ParamsInfoLoader implements Callable<ParamsInfo[]> {
  public final int queryKind;

  /**
   * Shared by every call() and not released by query(), so one loader can run the same statement
   * more than once.
   */
  public final RoomSQLiteQuery __statement;

  /**
   * Only its __db field is read, passed with the statement to d.n to open the cursor.
   */
  public final MedicalRecordDao_Impl __db;

  public ParamsInfoLoader(MedicalRecordDao_Impl __db, RoomSQLiteQuery __statement, int queryKind) {
    this.queryKind = queryKind;
    this.__db = __db;
    this.__statement = __statement;
  }

  @Override
  public final void finalize() {
    // both kinds release the statement the same way
    switch (queryKind) {
      case 0:
        __statement.release();
        return;
      default:
        __statement.release();
        return;
    }
  }

  @Override
  public final ParamsInfo[] call() {
    // both kinds run the same query
    switch (queryKind) {
      case 0:
        return query();
      default:
        return query();
    }
  }

  public final ParamsInfo[] query() {
    final Cursor _cursor = d.n((RoomDatabase) __db.__db, __statement);
    try {
      // All seven column indexes are looked up once, before the loop, and reused for every row.
      final int _cursorIndexOfId = c_2.c(_cursor, "id");
      final int _cursorIndexOfDisplayName = c_2.c(_cursor, "displayName");
      final int _cursorIndexOfIsActive = c_2.c(_cursor, "isActive");
      final int _cursorIndexOfObjectCode = c_2.c(_cursor, "objectCode");
      final int _cursorIndexOfObjectValue = c_2.c(_cursor, "objectValue");
      final int _cursorIndexOfUrlImage = c_2.c(_cursor, "urlImage");
      final int _cursorIndexOfPriority = c_2.c(_cursor, "priority");
      // The array is sized from the row count before iterating, so a result with no rows returns a
      // zero-length array rather than null.
      final ParamsInfo[] _result = new ParamsInfo[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final ParamsInfo _item;
        final Integer _tmpId;
        // isNull is checked before each read so a SQL NULL becomes a Java null in the boxed field
        // instead of a value from getInt or getString.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final Boolean _tmpIsActive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        }
        // The stored integer maps to a Boolean: null stays null, 0 gives false, and any other
        // value, such as 2, gives true.
        _tmpIsActive = _tmp == null ? null : _tmp != 0;
        final String _tmpObjectCode;
        if (_cursor.isNull(_cursorIndexOfObjectCode)) {
          _tmpObjectCode = null;
        } else {
          _tmpObjectCode = _cursor.getString(_cursorIndexOfObjectCode);
        }
        final String _tmpObjectValue;
        if (_cursor.isNull(_cursorIndexOfObjectValue)) {
          _tmpObjectValue = null;
        } else {
          _tmpObjectValue = _cursor.getString(_cursorIndexOfObjectValue);
        }
        final String _tmpUrlImage;
        if (_cursor.isNull(_cursorIndexOfUrlImage)) {
          _tmpUrlImage = null;
        } else {
          _tmpUrlImage = _cursor.getString(_cursorIndexOfUrlImage);
        }
        final Integer _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        }
        _item = new ParamsInfo(_tmpId,_tmpDisplayName,_tmpIsActive,_tmpObjectCode,_tmpObjectValue,_tmpUrlImage,_tmpPriority);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      // The cursor is closed even when reading a row throws, while the statement stays open.
      _cursor.close();
    }
  }
}
