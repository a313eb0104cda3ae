// Alias of androidx.room.RoomDatabase (R8-renamed: b = assertNotSuspendingTransaction, c = beginTransaction,
// n = setTransactionSuccessful, j = endTransaction).
package j1;

import androidx.room.RoomDatabase;

public abstract class y extends RoomDatabase {
    public final void b() {
        assertNotSuspendingTransaction();
    }

    @SuppressWarnings("deprecation")
    public final void c() {
        beginTransaction();
    }

    @SuppressWarnings("deprecation")
    public final void n() {
        setTransactionSuccessful();
    }

    @SuppressWarnings("deprecation")
    public final void j() {
        endTransaction();
    }
}
