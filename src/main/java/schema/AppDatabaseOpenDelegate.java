/*
 * Gives Room the hooks that create, drop and open the app's tables. The static createTables runs
 * CREATE_TABLES in order, both when the database is first created and from each upgrade step.
 * TABLES names the same six tables for dropping. On every open, foreign-key enforcement is
 * switched on before the database object hears that it is open.
 */
package schema;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import aris.hacker.launcher.database.AppDatabase_Impl;

/**
 * Creates, drops and opens the version-5 schema of AppDatabase. A folder's apps reference the
 * folder, so deleting a folder deletes its apps.
 */
public final class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    static final String[] TABLES = {"home_app", "instant_search", "theme", "billing", "home_folder", "home_folder_app"};
    /**
     * Every statement uses IF NOT EXISTS, so running the list on a database that already holds
     * some of these tables creates only the missing ones and leaves existing rows alone.
     */
    static final String[] CREATE_TABLES = {
        "CREATE TABLE IF NOT EXISTS `home_app` (`packageName` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`packageName`))",
        "CREATE TABLE IF NOT EXISTS `instant_search` (`name` TEXT NOT NULL, `desc` TEXT, `url` TEXT, `selected` INTEGER NOT NULL, PRIMARY KEY(`name`))",
        "CREATE TABLE IF NOT EXISTS `theme` (`json` TEXT NOT NULL, `type` INTEGER NOT NULL, `preview` TEXT NOT NULL, PRIMARY KEY(`json`))",
        "CREATE TABLE IF NOT EXISTS `billing` (`sku` TEXT NOT NULL, PRIMARY KEY(`sku`))",
        "CREATE TABLE IF NOT EXISTS `home_folder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `iconResName` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `home_folder_app` (`folderId` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`folderId`, `packageName`), FOREIGN KEY(`folderId`) REFERENCES `home_folder`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
    };

    public final AppDatabase_Impl database;

    public AppDatabaseOpenDelegate(AppDatabase_Impl database) {
        // Room compares this version with the one stored in the file to choose between creating,
        // migrating or just opening.
        super(AppDatabase_Impl.DATABASE_VERSION);
        this.database = database;
    }

    /** Creates every table still missing; also what each auto-migration step runs. */
    public static void createTables(SupportSQLiteDatabase db) {
        for (String sql : CREATE_TABLES) {
            db.execSQL(sql);
        }
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String table : TABLES) {
            // IF EXISTS keeps the drop from failing on a table that an older schema never had.
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        db.execSQL("PRAGMA foreign_keys = ON");
        this.database.onOpened(db);
    }
}
