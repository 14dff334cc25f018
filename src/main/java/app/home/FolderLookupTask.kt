/*
 * Looks up one home_folder row by the FolderItem's id through HomeFolderQuery, opening the DAO
 * from the shared AppDatabase rather than taking a repository as FolderByIdQuery does.
 */
package app.home

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import aris.hacker.launcher.database.AppDatabase
import app.home.data.HomeFolderEntity
import app.home.data.HomeFolderQuery
import model.FolderItem

/**
 * Finds a folder given a [FolderItem]
 */
class FolderLookupTask(
    private val item: FolderItem,
) {
    suspend fun run(): HomeFolderEntity? {
        val database = AppDatabase.getInstance().themeDao()
        val folderId = item.id
        val query = RoomSQLiteQuery.acquire("SELECT * FROM home_folder WHERE id = ?", 1)
        query.bindLong(1, folderId)
        val signal = CancellationSignal()
        // Runs outside a transaction; the nullable cast lets a null result pass through unchanged.
        return CoroutinesRoom.execute(
            database.database as RoomDatabase, false, signal, HomeFolderQuery(database, query, 1)
        ) as HomeFolderEntity?
    }
}
