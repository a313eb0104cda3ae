/*
 * Only swaps the argument order of RoomSQLiteQuery.acquire, which takes the SQL first and the
 * count second.
 */
package room;

import androidx.room.RoomSQLiteQuery;

/** Pooled Room queries: acquire takes the number of bound arguments first. */
public final class SqlQuery {
    private SqlQuery() {
    }

    public static RoomSQLiteQuery acquire(int argCount, String sql) {
        return RoomSQLiteQuery.acquire(sql, argCount);
    }
}
