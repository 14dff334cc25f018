package schema;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * One step of the automatic upgrade chain 1 -> 5 (kinds 7 to 10). What each step added is not
 * recorded, so every step creates the version-5 tables that are still missing.
 */
public final class AutoMigration extends Migration {
    public final int kind;

    public AutoMigration(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        AppDatabaseOpenDelegate.createTables(db);
    }
}
