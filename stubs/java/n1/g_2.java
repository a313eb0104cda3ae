// Alias of androidx.sqlite.db.SupportSQLiteStatement (R8-renamed g; T = executeInsert).
package n1;

public final class g_2 extends SupportSQLiteStatement {
    public g_2(androidx.sqlite.db.SupportSQLiteStatement statement) {
        super(statement);
    }

    public long T() {
        return statement.executeInsert();
    }
}
