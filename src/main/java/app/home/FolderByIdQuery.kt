/*
 * Looks up one home_folder row by id with a one-parameter Room query run through HomeFolderQuery,
 * and returns that result as a nullable entity.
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
 * Finds a folder given its id.
 */
class FolderByIdQuery(
    private val database: HomeRepository,
    private val folderId: Long,
) {
    suspend fun run(): HomeFolderEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM home_folder WHERE id = ?", 1)
        // Binds folderId to the single placeholder; Room's bind indices start at 1, matching the
        // argument count of 1 passed to acquire.
        query.bindLong(1, folderId)
        val signal = CancellationSignal()
        return CoroutinesRoom.execute(
            database.database as RoomDatabase, false, signal, HomeFolderQuery(database, query, 1)
        ) as HomeFolderEntity?
    }
}
