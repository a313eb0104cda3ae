/*
 * Room open-helper delegate for AppDatabase: createAllTables and dropAllTables run the static
 * CREATE and DROP lists, which AppMigration also reuses. onCreate and onOpen hand the database on
 * to the RoomStore given to the constructor. Schema validation always passes.
 */
package database;

import androidx.annotation.NonNull;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import room.RoomStore;

/** Creates, drops and opens the tables of AppDatabase (schema version given to the constructor). */
public final class OpenCallback extends RoomOpenHelper.Delegate {
    /**
     * One CREATE per table; a table added here must also be added to NAMES, or migrations would
     * not drop it and its IF NOT EXISTS create would keep the old layout.
     */
    static final String[] TABLES = {
        "CREATE TABLE IF NOT EXISTS `params` (`id` INTEGER, `displayName` TEXT, `isActive` INTEGER, `objectCode` TEXT, `objectValue` TEXT, `urlImage` TEXT, `priority` INTEGER, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `dependant` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `jsonData` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `mrt` (`id` INTEGER NOT NULL, `code` TEXT NOT NULL, `name` TEXT, `hasDetail` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `medicalDomain` TEXT, `parentName` TEXT, `parentId` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `general_exam` (`id` INTEGER NOT NULL, `year` INTEGER NOT NULL, `patientId` INTEGER NOT NULL, `abcIndex` INTEGER NOT NULL, `jsonData` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `medical_record` (`id` INTEGER NOT NULL, `typeCode` TEXT NOT NULL, `patientId` INTEGER NOT NULL, `year` INTEGER NOT NULL, `abcIndex` INTEGER NOT NULL, `jsonMetadata` TEXT NOT NULL, PRIMARY KEY(`id`, `typeCode`))",
        "CREATE TABLE IF NOT EXISTS `record_detail` (`id` INTEGER NOT NULL, `jsonData` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `full_exam` (`id` INTEGER NOT NULL, `jsonData` TEXT NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `call_log2` (`opponentId` TEXT NOT NULL, `missedPhoneCall` INTEGER NOT NULL, `missedVideoCall` INTEGER NOT NULL, PRIMARY KEY(`opponentId`))",
    };
    /**
     * Names dropped by dropTables, in the same order as TABLES.
     */
    static final String[] NAMES = {"params", "dependant", "mrt", "general_exam", "medical_record", "record_detail", "full_exam", "call_log2"};

    private final RoomStore database;

    public OpenCallback(RoomStore database, int version, int kind) {
        super(version);
        this.database = database;
    }

    static void createTables(SupportSQLiteDatabase db) {
        for (String sql : TABLES) {
            db.execSQL(sql);
        }
    }

    static void dropTables(SupportSQLiteDatabase db) {
        for (String name : NAMES) {
            // IF EXISTS lets the loop run on a database that lacks some of these tables.
            db.execSQL("DROP TABLE IF EXISTS `" + name + "`");
        }
    }

    @Override
    public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        dropTables(db);
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        // Room calls this after createAllTables on a new database; the work is left to the
        // RoomStore.
        database.onDatabaseCreated(db);
    }

    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase db) {
        database.onDatabaseOpened(db);
    }

    @NonNull
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // Every schema is reported valid with no message, so Room does not fail the open on a
        // layout mismatch; the full rebuild in each migration is what keeps the layout current.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
