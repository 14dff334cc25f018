/*
 * Declares the app's Room database as a process-wide single instance, created on first use by
 * DatabaseProvider.INSTANCE. It exposes five data access objects through abstract getters that
 * AppDatabase_Impl implements.
 */
package aris.hacker.launcher.database;

import androidx.room.RoomDatabase;

import app.home.data.AppDao;
import data.BillingDao;
import data.DatabaseProvider;
import data.FolderDao;
import app.home.data.HomeRepository;
import app.home.data.SelectableItemDao;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AppDatabase extends RoomDatabase {
    public static final Lazy factory = LazyKt.lazy(DatabaseProvider.INSTANCE);

    public static AppDatabase getInstance() {
        // The first call runs the provider, and later calls return the same object, cast to
        // AppDatabase.
        return (AppDatabase) factory.getValue();
    }

    public abstract SelectableItemDao appDao();
    public abstract HomeRepository themeDao();
    public abstract BillingDao billingDao();
    public abstract FolderDao folderDao();

    public abstract AppDao searchDao();
}
