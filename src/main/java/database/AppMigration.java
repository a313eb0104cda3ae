/*
 * Migration step from fromVersion to fromVersion + 1 that drops every table and then recreates
 * each in the layout OpenCallback defines.
 */
package database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration from schema version n to n + 1. Every table holds a cache of server data, so a step
 * rebuilds the tables in the current layout; they are filled again on the next fetch.
 */
public final class AppMigration extends Migration {
    public AppMigration(int fromVersion) {
        super(fromVersion, fromVersion + 1);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        // Dropping must come first, because the CREATE statements use IF NOT EXISTS and would
        // otherwise leave the old tables in their old layout.
        OpenCallback.dropTables(db);
        OpenCallback.createTables(db);
    }
}
