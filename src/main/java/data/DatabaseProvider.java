/*
 * Creates the Room database named launcher.db on the application context for AppDatabase to hold;
 * get reads the instance AppDatabase already has instead of building one.
 */
package data;

import androidx.room.Room;

import aris.hacker.launcher.database.AppDatabase;

import core.AppContextHolder;

import kotlin.jvm.functions.Function0;

/** Builds the app's Room database once, for AppDatabase.factory. */
public final class DatabaseProvider implements Function0<AppDatabase> {
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    @Override
    public AppDatabase invoke() {
        // AppContextHolder.instance must be set before this runs, or its lateinit read throws.
        return Room.databaseBuilder(AppContextHolder.instance, AppDatabase.class, "launcher.db").build();
    }

    public static AppDatabase get() {
        return AppDatabase.getInstance();
    }
}
