// Alias of androidx.room.EntityInsertionAdapter: bind is public, and the statement it
// hands out is the n1.SupportSQLiteStatement alias, released as the statement it wraps.
package j1;

import androidx.room.RoomDatabase;
import n1.SupportSQLiteStatement;

public abstract class EntityInsertionAdapter<T> extends androidx.room.EntityInsertionAdapter<T> {
    private SupportSQLiteStatement wrapper;

    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public abstract void bind(androidx.sqlite.db.SupportSQLiteStatement statement, T entity);

    @Override
    public SupportSQLiteStatement acquire() {
        androidx.sqlite.db.SupportSQLiteStatement statement = super.acquire();
        SupportSQLiteStatement current = wrapper;
        if (current == null || current.statement != statement) {
            current = new SupportSQLiteStatement(statement);
            wrapper = current;
        }
        return current;
    }

    @Override
    public void release(androidx.sqlite.db.SupportSQLiteStatement statement) {
        super.release(statement instanceof n1.SupportSQLiteStatement ? ((n1.SupportSQLiteStatement) statement).statement : statement);
    }
}
