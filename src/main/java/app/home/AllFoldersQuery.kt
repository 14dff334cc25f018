/*
 * Loads every home_folder row, ascending by sortOrder, by running a zero-argument Room query
 * through HomeFolderQuery on Room's coroutine executor, outside a transaction.
 */
package app.home

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.home.data.HomeFolderEntity
import app.home.data.HomeFolderQuery
import app.home.data.HomeRepository

/**
 * Loads all folders saved in the home database
 */
class AllFoldersQuery(
    private val database: HomeRepository,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): List<HomeFolderEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM home_folder ORDER BY sortOrder ASC", 0)
        val signal = CancellationSignal()
        // The unchecked cast does not check element types, so a wrong element type fails only when
        // an element is read.
        return CoroutinesRoom.execute(
            database.database as RoomDatabase, false, signal, HomeFolderQuery(database, query, 0)
        ) as List<HomeFolderEntity>
    }
}
