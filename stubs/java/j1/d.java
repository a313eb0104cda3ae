// Alias of androidx.room.EntityInsertionAdapter (R8-renamed d: A = insert(entities), c = acquire, y = bind,
// u = release).
package j1;

import androidx.room.RoomDatabase;

public abstract class d<T> extends EntityInsertionAdapter<T> {
    public d(RoomDatabase database) {
        super(database);
    }

    public final void A(Iterable<? extends T> entities) {
        insert(entities);
    }

    public final n1.g_2 c() {
        return acquire();
    }

    public final void y(n1.g_2 statement, T entity) {
        bind(statement, entity);
    }

    public final void u(n1.g_2 statement) {
        release(statement);
    }
}
