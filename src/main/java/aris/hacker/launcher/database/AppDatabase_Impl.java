/*
 * Implements the Room database at schema version 5 over six tables. Room calls createOpenHelper to
 * build the SQLite helper around an open delegate, and onOpened then takes over the live
 * connection and starts change tracking for the tables named in createInvalidationTracker. Each
 * DAO is built on its first request using double-checked locking on this object, then cached in a
 * volatile field so later calls skip the lock. Files at versions 1 to 4 upgrade through four
 * chained auto-migrations.
 */
package aris.hacker.launcher.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.home.data.AppDao;
import data.BillingDao;
import data.FolderDao;
import app.home.data.HomeRepository;
import app.home.data.SelectableItemDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import query.EntityInserter;
import query.SharedStatement;

import schema.AppDatabaseOpenDelegate;
import schema.AutoMigration;

import androidx.room.RoomOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field is volatile, so a thread that skips the lock in its getter still sees a fully
     * built object.
     */
    public volatile AppDao searchDao;
    public volatile SelectableItemDao appDao;
    public volatile HomeRepository themeDao;
    public volatile BillingDao billingDao;
    public volatile FolderDao folderDao;
    public static final int DATABASE_VERSION = 5;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no database views, so both maps are empty; the six
        // names are every table the tracker watches.
        final HashMap _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "home_app", "instant_search", "theme", "billing", "home_folder", "home_folder_app");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration arg) {
        // The delegate receives this database so that its callbacks can reach it.
        RoomOpenHelper callback = new RoomOpenHelper(arg, new AppDatabaseOpenDelegate(this), "90bf123496980b91d76ddb245432bc3a", "ca96037e5d6fbadd69c2c86124282c47");
        Context context = arg.context;
        // Fails at once if the configuration carries no context.
        Intrinsics.checkNotNullParameter(context, "context");
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, arg.name, callback, false, false);
        // The helper comes from the configured factory, so the caller's configuration decides
        // which SQLite backend is used.
        return arg.sqliteOpenHelperFactory.create(configuration);
    }

    /** The open delegate's onOpen: keeps the open database and starts the invalidation tracker. */
    public final void onOpened(SupportSQLiteDatabase db) {
        this.mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final void clearAllTables() {
        // All six deletes commit together; if one throws, setTransactionSuccessful is skipped and
        // endTransaction rolls the deletes back.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            // A folder's apps go before the folders they reference.
            for (String table : new String[] {"home_folder_app", "home_folder", "home_app", "instant_search", "theme", "billing"}) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        List<AutoMigration> migrations = new ArrayList<AutoMigration>();
        // Each entry covers one version step, so a file at version 2 runs the 2-3, 3-4 and 4-5
        // entries to reach DATABASE_VERSION 5.
        migrations.add(new AutoMigration(1, 2, 7));
        migrations.add(new AutoMigration(2, 3, 8));
        migrations.add(new AutoMigration(3, 4, 9));
        migrations.add(new AutoMigration(4, 5, 10));
        return migrations;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // No auto-migration needs a spec supplied by the caller.
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Every DAO maps to an empty list, meaning none of them requires a type converter.
        final HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(AppDao.class, Collections.emptyList());
        map.put(SelectableItemDao.class, Collections.emptyList());
        map.put(BillingDao.class, Collections.emptyList());
        map.put(FolderDao.class, Collections.emptyList());
        map.put(HomeRepository.class, Collections.emptyList());
        return map;
    }

    @Override
    public final AppDao searchDao() {
        // Fast path without locking; the second null check inside the lock stops two threads that
        // both saw null from each creating a DAO.
        if (this.searchDao != null) {
            return this.searchDao;
        }
        synchronized (this) {
            if (this.searchDao == null) {
                this.searchDao = new AppDao(this);
            }
            return this.searchDao;
        }
    }

    @Override
    public final SelectableItemDao appDao() {
        if (this.appDao != null) {
            return this.appDao;
        }
        synchronized (this) {
            if (this.appDao == null) {
                this.appDao = new SelectableItemDao(this);
            }
            return this.appDao;
        }
    }

    @Override
    public final HomeRepository themeDao() {
        if (this.themeDao != null) {
            return this.themeDao;
        }
        synchronized (this) {
            if (this.themeDao == null) {
                this.themeDao = new HomeRepository(this);
            }
            return this.themeDao;
        }
    }

    @Override
    public final BillingDao billingDao() {
        if (this.billingDao != null) {
            return this.billingDao;
        }
        synchronized (this) {
            if (this.billingDao == null) {
                // The DAO is wired by hand, with its insert adapter and statements all bound to
                // this database.
                BillingDao dao = new BillingDao(0);
                dao.database = this;
                dao.insertAdapter = new EntityInserter(this, 13);
                dao.primaryStatement = new SharedStatement(this, 20);
                new SharedStatement(this, 21);
                // Assigning the volatile field last publishes the DAO only after all of its
                // members are set; folderDao follows the same order.
                this.billingDao = dao;
            }
            return this.billingDao;
        }
    }

    @Override
    public final FolderDao folderDao() {
        if (this.folderDao != null) {
            return this.folderDao;
        }
        synchronized (this) {
            if (this.folderDao == null) {
                FolderDao dao = new FolderDao();
                dao.database = this;
                dao.insertAdapter = new EntityInserter(this, 7);
                dao.primaryStatement = new SharedStatement(this, 11);
                dao.secondaryStatement = new SharedStatement(this, 12);
                this.folderDao = dao;
            }
            return this.folderDao;
        }
    }
}
