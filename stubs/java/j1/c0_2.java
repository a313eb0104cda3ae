// Alias of androidx.room.RoomSQLiteQuery (R8-renamed: l = acquire(argCount, sql), u = bindLong, j = bindString,
// o = release); hands on to the pooled Room query it holds.
package j1;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class c0_2 implements SupportSQLiteQuery {
    private final RoomSQLiteQuery query;

    private c0_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static c0_2 l(int argCount, String sql) {
        return new c0_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void u(int index, long value) {
        query.bindLong(index, value);
    }

    public void j(int index, String value) {
        if (value == null) {
            query.bindNull(index);
        } else {
            query.bindString(index, value);
        }
    }

    public void o() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
